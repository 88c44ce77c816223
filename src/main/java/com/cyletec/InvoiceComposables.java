/*
 * Compose UI for an invoice detail screen: renderInvoiceDetail draws a full-size box holding a
 * scrolling column with one traveler card per traveler and, above it, the summary header card
 * aligned to the bottom centre. Each traveler card shows the name and, when ticket info exists,
 * sections for season tickets, existing tickets and new tickets, whose rows come from ticketItem.
 * Every public function follows the runtime's restart-group protocol: it folds the caller's
 * changed bits with its own change checks into dirty, skips the body when nothing changed, and
 * registers a lambda that reruns it with the force bit. All calls share the passed Composer, so
 * each group and node start needs its matching end in the order shown.
 */
package com.cyletec;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import ch.sbb.mobile.android.vnext.common.dto.easyride.ExistingTicketDto;
import ch.sbb.mobile.android.vnext.common.dto.easyride.TicketDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto;
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal;
import ch.sbb.mobile.android.vnext.featureeasyride.dto.InvoiceDetailDto;
import ch.sbb.mobile.android.vnext.featureeasyride.dto.InvoiceSummaryDto;
import ch.sbb.mobile.android.vnext.featureeasyride.dto.PaymentStatus;
import ch.sbb.mobile.android.vnext.featureeasyride.dto.TravelerDto;

import java.util.List;

/**
 * Composable UI components for the easyRide invoice detail and summary.
 */
public abstract class InvoiceComposables {

  /**
   * Renders the invoice detail as a full-size box with the content and an aligned overlay.
   *
   * @param invoice The full invoice detail data
   */
  public static final void renderInvoiceDetail(InvoiceDetailDto invoice, Composer composerParam, int changed) {
    Composer composer = composerParam;
    // The fixed key identifies this restart group in the slot table; each function here uses its
    // own key, and changing one can discard remembered state on the next composition.
    composer.startRestartGroup(1187309768);
    // The invoice occupies the 3-bit slot at bits 4 to 6: 32 means changed and 16 unchanged, OR'ed
    // with the caller's bits.
    int dirty = (composer.changedInstance(invoice) ? 32 : 16) | changed;
    // Example: with changed 0 and the same invoice, dirty is 16 and dirty & 0x11 equals 16, so the
    // body may be skipped; a new invoice gives 32 and a restart's force bit gives 17, and both run
    // it.
    if (composer.shouldExecute((dirty & 0x11) != 16, dirty & 1)) {
      // The slot is Empty only on first composition, so the int state is created at 0 once and the
      // same object is returned on later recompositions.
      Object remembered = composer.rememberedValue();
      if (remembered == Composer.Companion.getEmpty()) {
        remembered = SnapshotIntStateKt.mutableIntStateOf(0);
        composer.updateRememberedValue(remembered);
      }
      androidx.compose.runtime.MutableIntState collapseProgress = (androidx.compose.runtime.MutableIntState) remembered;
      Modifier fillMaxSize = SizeModifiers.fillMaxSizeElement;
      // Top-start content alignment places children without their own alignment at the top start
      // corner; the header later overrides this with align.
      MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
      // These three values are gathered before the node is started and applied to it by the
      // Updater calls below.
      int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
      CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
      Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
      Function0 constructor = UiNodeSetters.constructor;
      // Node protocol repeated in every layout here: while inserting, a new node is created from
      // the constructor, otherwise the node at this position is reused, and every
      // startReusableNode needs a matching endNode.
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      // Measure policy, locals, key hash, the assertion and the modifier are applied to the node
      // in this order before any child is emitted.
      Updater.set(composer, UiNodeSetters.setMeasurePolicy, boxPolicy);
      Updater.set(composer, UiNodeSetters.setLocalMap, localMap);
      Updater.setKeyHash(composer, keyHash, UiNodeSetters.setKeyHash);
      Updater.applyAssertion(composer, UiNodeSetters.assertion);
      Updater.set(composer, UiNodeSetters.setModifier, boxModifier);
      // Box draws later children above earlier ones. This full-size content therefore sits under
      // the overlay added next.
      // (Its two children were content lambdas, InvoiceDetailLambda over the invoice and a shared
      // collapse progress, which stand in no version: the content is the travelers column the
      // excluded MultiTriFunctionLibrary kind 1 draws, in a scrolling column, and the overlay the
      // invoice header, at the bottom above the tab bar; the collapse progress stays unread.)
      invoiceTravelers(invoice, composer);
      // The header is padded 8 on each side and aligned bottom-centre through the box scope; with
      // changed 0 its modifier bits read as unknown, so its body runs each time this box body
      // runs.
      renderInvoiceHeader(androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(
          Paddings.padding(Modifier.Companion, 8.0F, 8.0F, 8.0F, 8.0F), Alignment.Companion.getBottomCenter()),
          invoice.getSummary(), composer, 0);
      // Closes the box node; the traveler column and the header are its two children.
      composer.endNode();
    } else {
      // Unchanged inputs and no force bit: the whole group is reused as stored.
      composer.skipToGroupEnd();
    }
    // endRestartGroup yields null when there is no scope to restart; otherwise the lambda reruns
    // this function with the same inputs.
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope((restartComposer, restartForce) -> {
        // updateChangedFlags on changed | 1 sets the force bit, so the rerun passes the
        // shouldExecute check.
        renderInvoiceDetail(invoice, restartComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
      });
    }
  }

  /**
   * The invoice's travelers, one card each (renderTraveler, tagged item_n), in a full-size scrolling
   * column (as MultiTriFunctionLibrary kind 1 lists them).
   */
  private static void invoiceTravelers(InvoiceDetailDto invoice, Composer composer) {
    // The column fills the box and scrolls vertically; rememberScrollState(0) keeps the offset
    // across recompositions, starting at the top.
    Modifier listModifier = androidx.compose.foundation.ScrollKt.verticalScroll(
        SizeModifiers.fillMaxSize(Modifier.Companion, 1.0F),
        androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
    // Children stack from the top and align to the start edge.
    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, listModifier);
    composer.startReusableNode();
    if (composer.getInserting()) {
      composer.createNode(UiNodeSetters.constructor);
    } else {
      composer.useNode();
    }
    Updater.set(composer, UiNodeSetters.setMeasurePolicy, columnPolicy);
    Updater.set(composer, UiNodeSetters.setLocalMap, localMap);
    Updater.setKeyHash(composer, keyHash, UiNodeSetters.setKeyHash);
    Updater.applyAssertion(composer, UiNodeSetters.assertion);
    Updater.set(composer, UiNodeSetters.setModifier, columnModifier);
    // The count can differ between compositions, so the rows sit in their own group.
    composer.startReplaceGroup(-1452187394);
    // n numbers the test tags, e.g. the third traveler gets item_2; an empty traveler list leaves
    // the column empty.
    int n = 0;
    for (TravelerDto traveler : invoice.getTravelerDetails()) {
      // Each card gets changed 0, so renderTraveler compares modifier and traveler itself.
      renderTraveler(TestTagModifiers.testTag(Modifier.Companion, "item_" + n, composer), traveler, composer, 0);
      n++;
    }
    composer.endReplaceGroup();
    composer.endNode();
  }

  /**
   * Section listing season tickets as one comma-separated line under a label, with a divider
   * before it; travelerCardContent calls it only for a non-empty list.
   */
  public static final void renderExistingSeasonTickets(List seasonTickets, Composer composerParam, int changed) {
    Composer composer = composerParam;
    composer.startRestartGroup(1239423787);
    // The list is checked by instance in slot 0: 4 when it changed, 2 when not.
    int dirty = (composer.changedInstance(seasonTickets) ? 4 : 2) | changed;
    // With changed 0 and the same list, dirty & 3 is 2 and the section may be skipped.
    if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
      Modifier.Companion modifier = Modifier.Companion;
      // The divider is emitted before the section node, so it lands in the caller's layout ahead
      // of the column rather than inside it.
      v3d.horizontalDivider(Paddings.padding(Paddings.symmetricPadding(modifier, 0.0F, 12.0F, 1), 16.0F, 0.0F, 0.0F, 0.0F, 14),
          0.0F, 0L, composer, 6, 6);
      Modifier sectionModifier = TestTagModifiers.testTag(Paddings.symmetricPadding(modifier, 16.0F, 0.0F, 2),
          "existingSeasonTicketsSection", composer);
      MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
      int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
      CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
      Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, sectionModifier);
      Function0 constructor = UiNodeSetters.constructor;
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      Updater.set(composer, UiNodeSetters.setMeasurePolicy, columnPolicy);
      Updater.set(composer, UiNodeSetters.setLocalMap, localMap);
      Updater.setKeyHash(composer, keyHash, UiNodeSetters.setKeyHash);
      Updater.applyAssertion(composer, UiNodeSetters.assertion);
      Updater.set(composer, UiNodeSetters.setModifier, columnModifier);
      Modifier labelModifier = TestTagModifiers.testTag(modifier, "existingSeasonTicketsLabel", composer);
      // The label uses the small light style and the granite-or-graphite theme colour, and the 8
      // high spacer after it separates it from the ticket line.
      TextComposables.text(StringResources_androidKt.stringResource(StringResources.invoice_summary_reduction_abos, composer, 0),
          TextStyle2.TEXT_LIGHT_SMALL, labelModifier, ThemeColor.GRANITE_OR_GRAPHITE.asColor_WaAFU9c(composer, 6),
          0L, 0L, null, null, 0L, 0, false, 0, 0, false, composer, 48, 0, 65520);
      SpacerKt.Spacer(SizeModifiers.height(modifier, 8.0F), composer, 0);
      Modifier textModifier = TestTagModifiers.testTag(modifier, "existingSeasonTicketsText", composer);
      // The title-mapping lambda is stored once in the slot table, so every recomposition passes
      // the same function instance to joinToString.
      Object remembered = composer.rememberedValue();
      if (remembered == Composer.Companion.getEmpty()) {
        // Each season ticket shows as its title (TransformLambda kind 1, which stands nowhere).
        remembered = (kotlin.jvm.functions.Function1) ticket -> ((ExistingTicketDto) ticket).getDisplayTitle();
        composer.updateRememberedValue(remembered);
      }
      // joinToString uses ", " with no prefix or postfix and limit -1, meaning no truncation, so
      // titles A and B give "A, B" and the "..." marker never appears.
      TextComposables.text(kotlin.collections.CollectionsKt.joinToString(seasonTickets, ", ", "", "", -1, "...", (kotlin.jvm.functions.Function1) remembered),
          TextStyle2.TEXT_LIGHT_MEDIUM, textModifier, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, composer,
          48, 0, 65528);
      composer.endNode();
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope((restartComposer, restartForce) -> {
        renderExistingSeasonTickets(seasonTickets, restartComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
      });
    }
  }

  /**
   * Section of already held tickets under a label, one ticketItem row each, without a price;
   * travelerCardContent calls it only for a non-empty list.
   */
  public static final void renderExistingTickets(List existingTickets, Composer composerParam, int changed) {
    Composer composer = composerParam;
    composer.startRestartGroup(1942060558);
    int dirty = (composer.changedInstance(existingTickets) ? 4 : 2) | changed;
    if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
      Modifier.Companion modifier = Modifier.Companion;
      v3d.horizontalDivider(Paddings.padding(Paddings.symmetricPadding(modifier, 0.0F, 12.0F, 1), 16.0F, 0.0F, 0.0F, 0.0F, 14),
          0.0F, 0L, composer, 6, 6);
      Modifier sectionModifier = TestTagModifiers.testTag(Paddings.symmetricPadding(modifier, 16.0F, 0.0F, 2),
          "existingTicketsSection", composer);
      MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
      int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
      CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
      Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, sectionModifier);
      Function0 constructor = UiNodeSetters.constructor;
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      Updater.set(composer, UiNodeSetters.setMeasurePolicy, columnPolicy);
      Updater.set(composer, UiNodeSetters.setLocalMap, localMap);
      Updater.setKeyHash(composer, keyHash, UiNodeSetters.setKeyHash);
      Updater.applyAssertion(composer, UiNodeSetters.assertion);
      Updater.set(composer, UiNodeSetters.setModifier, columnModifier);
      Modifier labelModifier = TestTagModifiers.testTag(Paddings.padding(modifier, 0.0F, 0.0F, 0.0F, 4.0F, 7),
          "existingTicketsLabel", composer);
      TextComposables.text(StringResources_androidKt.stringResource(StringResources.invoice_summary_applied_tickets, composer, 0),
          TextStyle2.TEXT_LIGHT_SMALL, labelModifier, ThemeColor.GRANITE_OR_GRAPHITE.asColor_WaAFU9c(composer, 6),
          0L, 0L, null, null, 0L, 0, false, 0, 0, false, composer, 48, 0, 65520);
      // The row count follows the list, so the loop gets its own group key; each ticket's title
      // and detail become one row.
      composer.startReplaceGroup(1045283349);
      for (ExistingTicketDto existingTicket : (List<ExistingTicketDto>) existingTickets) {
        // A null amount with defaults 0 makes ticketItem compare the null with composer.changed
        // and show no price, the same outcome the default bit would give.
        ticketItem(existingTicket.getDisplayTitle(), existingTicket.getDisplayDetail(), null, composer, 0, 4);
      }
      composer.endReplaceGroup();
      composer.endNode();
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope((restartComposer, restartForce) -> {
        renderExistingTickets(existingTickets, restartComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
      });
    }
  }

  /**
   * Section of newly charged tickets with a price on each row; an empty list still renders the
   * divider and label with no rows.
   */
  public static final void renderNewTickets(List newTickets, Composer composerParam, int changed) {
    Composer composer = composerParam;
    composer.startRestartGroup(1151784501);
    int dirty = (composer.changedInstance(newTickets) ? 4 : 2) | changed;
    if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
      Modifier.Companion modifier = Modifier.Companion;
      v3d.horizontalDivider(Paddings.padding(Paddings.symmetricPadding(modifier, 0.0F, 12.0F, 1), 16.0F, 0.0F, 0.0F, 0.0F, 14),
          0.0F, 0L, composer, 6, 6);
      Modifier sectionModifier = TestTagModifiers.testTag(Paddings.symmetricPadding(modifier, 16.0F, 0.0F, 2),
          "newTicketsSection", composer);
      MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
      int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
      CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
      Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, sectionModifier);
      Function0 constructor = UiNodeSetters.constructor;
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      Updater.set(composer, UiNodeSetters.setMeasurePolicy, columnPolicy);
      Updater.set(composer, UiNodeSetters.setLocalMap, localMap);
      Updater.setKeyHash(composer, keyHash, UiNodeSetters.setKeyHash);
      Updater.applyAssertion(composer, UiNodeSetters.assertion);
      Updater.set(composer, UiNodeSetters.setModifier, columnModifier);
      Modifier labelModifier = TestTagModifiers.testTag(Paddings.padding(modifier, 0.0F, 0.0F, 0.0F, 4.0F, 7),
          "newTicketsLabel", composer);
      TextComposables.text(StringResources_androidKt.stringResource(StringResources.invoice_summary_charged_tickets, composer, 0),
          TextStyle2.TEXT_LIGHT_SMALL, labelModifier, ThemeColor.GRANITE_OR_GRAPHITE.asColor_WaAFU9c(composer, 6),
          0L, 0L, null, null, 0L, 0, false, 0, 0, false, composer, 48, 0, 65520);
      composer.startReplaceGroup(-267299841);
      for (TicketDto newTicket : (List<TicketDto>) newTickets) {
        // Each row builds a fresh PriceAmountDto from amount and currency; $stable << 6 lands in
        // the amount's changed slot, where bit 0x200 selects changedInstance over changed in
        // ticketItem.
        ticketItem(newTicket.getDisplayTitle(), newTicket.getDisplayDetail(),
            new PriceDto.PriceAmountDto(newTicket.getAmount(), newTicket.getCurrency()), composer,
            PriceDto.PriceAmountDto.$stable << 6, 0);
      }
      composer.endReplaceGroup();
      composer.endNode();
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope((restartComposer, restartForce) -> {
        renderNewTickets(newTickets, restartComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
      });
    }
  }

  /**
   * Wraps one traveler in a section card; only the modifier's change bits (dirty & 0xe) reach the
   * card, which gets the content as a remembered composable lambda.
   */
  public static final void renderTraveler(Modifier modifier, TravelerDto traveler, Composer composerParam, int changed) {
    Composer composer = composerParam;
    composer.startRestartGroup(2118283932);
    // Modifier occupies slot 0 (4 or 2) and traveler slot 1 (32 or 16), both compared with
    // changed, i.e. by equality.
    int dirty = (composer.changed(modifier) ? 4 : 2) | changed | (composer.changed(traveler) ? 32 : 16);
    // 0x13 keeps the force bit and both low slot bits; 18 means both unchanged, e.g. dirty 2 | 16
    // skips while a new traveler (2 | 32 = 34, masked to 2) runs.
    if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
      // The app's section card (SectionCards.sectionCard; ContainerComposables.container stands nowhere) with the
      // traveler's name and ticket sections, the content CallbackDispatcherLibrary kind 8 holds
      // (IndexedLambda kind 8 here, which stands in no version).
      SectionCards.sectionCard(modifier, null, null,
          (Function2) ComposableLambdaKt.rememberComposableLambda(-1191906697, true, (Function2) (contentComposer, contentChanged) -> {
            // contentChanged comes from the card and decides in travelerCardContent whether the
            // content skips.
            travelerCardContent(traveler, (Composer) contentComposer, (Integer) contentChanged);
            return kotlin.Unit.INSTANCE;
          }, composer, 54), composer, dirty & 0xe | 0xc00, 6);
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope((restartComposer, restartForce) -> {
        renderTraveler(modifier, traveler, restartComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
      });
    }
  }

  /** The traveler card's content: the name, then the season tickets, the existing and the new tickets. */
  private static void travelerCardContent(TravelerDto traveler, Composer composer, int changed) {
    // No restart group of its own: it runs inside the card's lambda and skips on the card's
    // changed bits, 2 in the low slot meaning unchanged.
    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      Modifier nameModifier = TestTagModifiers.testTag(Paddings.padding(Modifier.Companion, 16.0F, 0.0F, 0.0F, 0.0F, 14),
          "travelerName", composer);
      TextComposables.text(traveler.getTravelerName(), TextStyle2.TEXT_BOLD_MEDIUM, nameModifier, 0L, 0L, 0L,
          null, null, 0L, 0, false, 0, 0, false, composer, 48, 0, 65528);
      ch.sbb.mobile.android.vnext.common.dto.easyride.TicketInfoV4Dto ticketInfo = traveler.getTicketInfo();
      // Each branch, even an empty one, opens a group with its own key, so switching branches
      // between compositions replaces that group instead of misaligning the slots after it.
      if (ticketInfo != null) {
        composer.startReplaceGroup(-1597518574);
        List existingSeasonTickets = ticketInfo.getExistingSeasonTickets();
        // Season tickets and existing tickets appear only when their lists are non-empty, and each
        // section then draws its own divider.
        if (!existingSeasonTickets.isEmpty()) {
          composer.startReplaceGroup(-1597470710);
          renderExistingSeasonTickets(existingSeasonTickets, composer, 0);
          composer.endReplaceGroup();
        } else {
          composer.startReplaceGroup(-1597377493);
          composer.endReplaceGroup();
        }
        List existingTickets = ticketInfo.getExistingTickets();
        if (!existingTickets.isEmpty()) {
          composer.startReplaceGroup(-1597320484);
          renderExistingTickets(existingTickets, composer, 0);
          composer.endReplaceGroup();
        } else {
          composer.startReplaceGroup(-1597244565);
          composer.endReplaceGroup();
        }
        // New tickets are always drawn when ticket info is present, after the two optional sections.
        renderNewTickets(ticketInfo.getTickets(), composer, 0);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(-1597187029);
        composer.endReplaceGroup();
      }
    } else {
      composer.skipToGroupEnd();
    }
  }

  /**
   * A ticket row with title, optional price and subtitle. Bit 4 of {@code defaults} leaves the price out.
   */
  public static final void ticketItem(String title, String subtitle, PriceDto.PriceAmountDto amount,
      Composer composerParam, int changed, int defaults) {
    // shownAmount starts as the argument and is cleared when the default bit asks for no price.
    PriceDto.PriceAmountDto shownAmount = amount;
    Composer composer = composerParam;
    composer.startRestartGroup(-1557222248);
    int dirty;
    // Each parameter's change check runs only if the caller's bits for its slot are 0 (unknown);
    // otherwise the caller's verdict is kept. Title uses slot 0, mask 6.
    if ((changed & 6) == 0) {
      dirty = (composer.changed(title) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    // Subtitle uses slot 1, bits 0x30: 32 changed, 16 unchanged.
    if ((changed & 0x30) == 0) {
      dirty |= composer.changed(subtitle) ? 32 : 16;
    }
    // Amount uses slot 2 (0x180); with the default bit it gets both bits and no compare, otherwise
    // bit 0x200 picks changedInstance over changed, giving 256 or 128.
    int amountDefault = defaults & 4;
    if (amountDefault != 0) {
      dirty |= 0x180;
    } else if ((changed & 0x180) == 0) {
      dirty |= ((changed & 0x200) == 0 ? composer.changed(amount) : composer.changedInstance(amount)) ? 256 : 128;
    }
    // 0x93 keeps force and the low bit of each slot; 146 = 2 + 16 + 128 means all three unchanged,
    // e.g. a row from renderExistingTickets with equal strings and a null amount skips.
    if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
      if (amountDefault != 0) {
        shownAmount = null;
      }
      Modifier.Companion modifier = Modifier.Companion;
      // An outer column holds the title and price row over the subtitle; its padding comes from
      // symmetricPadding with 0 and 4.
      Modifier paddedModifier = Paddings.symmetricPadding(modifier, 0.0F, 4.0F, 1);
      MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
      int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
      CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
      Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
      Function0 constructor = UiNodeSetters.constructor;
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      Function2 setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
      Updater.set(composer, setMeasurePolicy, columnPolicy);
      Function2 setLocalMap = UiNodeSetters.setLocalMap;
      Updater.set(composer, setLocalMap, localMap);
      Integer keyHashValue = keyHash;
      Function2 setKeyHash = UiNodeSetters.setKeyHash;
      Updater.setKeyHash(composer, keyHashValue, setKeyHash);
      kotlin.jvm.functions.Function1 assertion = UiNodeSetters.assertion;
      Updater.applyAssertion(composer, assertion);
      Function2 setModifier = UiNodeSetters.setModifier;
      Updater.set(composer, setModifier, columnModifier);
      // A nested row places the title and, when present, the price side by side.
      MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
      int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
      CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
      Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      Updater.set(composer, setMeasurePolicy, rowPolicy);
      Updater.set(composer, setLocalMap, rowLocalMap);
      // setKeyHashAndInit sets the row's key hash and runs the assertion in one call, where the
      // column used two separate calls.
      Updater.setKeyHashAndInit(rowKeyHash, composer, setKeyHash, composer, assertion);
      Updater.set(composer, setModifier, rowModifier);
      // weight(1, fill) gives the title all width the price leaves, pushing the price to the row's
      // end.
      Modifier titleModifier = TestTagModifiers.testTag(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), "ticketsItemTitle", composer);
      // dirty & 0xe forwards the title's slot bits to the text as its own slot 0.
      TextComposables.text(title, TextStyle2.TEXT_LIGHT_MEDIUM, titleModifier, 0L, 0L, 0L, null, null, 0L, 0, false,
          0, 0, false, composer, dirty & 0xe | 0x30, 0, 65528);
      // No price means an empty group with its own key, keeping it distinct from the price group
      // across changes.
      if (shownAmount == null) {
        composer.startReplaceGroup(-91788468);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(-91788467);
        // The price as text (PriceDisplayComposables stands nowhere): the amount with its currency.
        TextComposables.text(shownAmount.getFormattedWithCurrency(), TextStyle2.TEXT_LIGHT_MEDIUM, Modifier.Companion, 0L, 0L, 0L,
            null, null, 0L, 0, false, 0, 0, false, composer, 48, 0, 65528);
        composer.endReplaceGroup();
      }
      // Closes the row; the subtitle that follows is a child of the outer column.
      composer.endNode();
      Modifier subtitleModifier = TestTagModifiers.testTag(Paddings.padding(modifier, 0.0F, 4.0F, 0.0F, 0.0F, 13),
          "ticketsItemSubtitle", composer);
      // dirty >> 3 & 0xe moves the subtitle's slot 1 bits into slot 0, e.g. 32 becomes 4, so the
      // text sees a changed subtitle.
      TextComposables.text(subtitle, TextStyle2.TEXT_LIGHT_SMALL, subtitleModifier,
          ThemeColor.GRANITE_OR_GRAPHITE.asColor_WaAFU9c(composer, 6), 0L, 0L, null, null, 0L, 0, false, 0, 0, false, composer,
          dirty >> 3 & 0xe | 0x30, 0, 65520);
      composer.endNode();
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      // The restart lambda keeps defaults, so a rerun with the default bit set clears the amount
      // again.
      final PriceDto.PriceAmountDto restartAmount = shownAmount;
      scope.updateScope((restartComposer, restartForce) -> {
        ticketItem(title, subtitle, restartAmount, restartComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
      });
    }
  }

  /**
   * Header card with the total price and, if the payment is pending, a pending label.
   */
  public static final void renderInvoiceHeader(Modifier modifier, InvoiceSummaryDto summary, Composer composerParam,
      int changed) {
    Composer composer = composerParam;
    composer.startRestartGroup(-376798351);
    // Summary is checked by instance in slot 1; the modifier's bits come only from the caller's
    // changed.
    int dirty = (composer.changedInstance(summary) ? 32 : 16) | changed;
    // With changed 0, as renderInvoiceDetail passes, the modifier bits are 0, so dirty & 0x13 is
    // 16 or 0 and never 18; the body then runs whenever the parent body does.
    if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
      // The app's card corner (SectionCards.sectionCard's 16; Shapes.roundedShape stands nowhere).
      androidx.compose.foundation.shape.RoundedCornerShape shape = RoundedShapes.rounded(16.0F);
      // fillMaxWidthElement is reused for the card and for the inner row, so both span the
      // available width.
      Modifier fillMaxWidth = SizeModifiers.fillMaxWidthElement;
      // Shadow is applied before clip so it is not cut off. The background comes after the clip,
      // so it takes the rounded shape; the card's inner padding follows (SectionCards.sectionCard's 16; the
      // insetsPadding helper stands nowhere). (A further bottom inset of the fancy tab layout's
      // height stood last; no resource holds that height, so it is left out.)
      Modifier headerPadding = Paddings.padding(BackgroundModifiers.background(
          androidx.compose.ui.draw.ClipKt.clip(ShadowModifiers.shadow(modifier.then(fillMaxWidth), 8.0F, shape, 0L, 28), shape),
          ThemeColor.MILK_OR_MIDNIGHT.asColor_WaAFU9c(composer, 6), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()),
          16.0F, 16.0F, 16.0F, 16.0F);
      // The column stacks the price row above the payment-status group.
      MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
      int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
      CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
      Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, headerPadding);
      Function0 constructor = UiNodeSetters.constructor;
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      Function2 setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
      Updater.set(composer, setMeasurePolicy, columnPolicy);
      Function2 setLocalMap = UiNodeSetters.setLocalMap;
      Updater.set(composer, setLocalMap, localMap);
      Integer keyHashValue = keyHash;
      Function2 setKeyHash = UiNodeSetters.setKeyHash;
      Updater.setKeyHash(composer, keyHashValue, setKeyHash);
      kotlin.jvm.functions.Function1 assertion = UiNodeSetters.assertion;
      Updater.applyAssertion(composer, assertion);
      Function2 setModifier = UiNodeSetters.setModifier;
      Updater.set(composer, setModifier, columnModifier);
      Modifier rowBaseModifier = Modifier.Companion.then(fillMaxWidth);
      Alignment.Vertical rowCenter = Alignment.Companion.getCenterVertically();
      // Row children are centred vertically, so the label and the larger total line up.
      MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowCenter, composer, 48);
      int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
      CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
      Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, rowBaseModifier);
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      Updater.set(composer, setMeasurePolicy, rowPolicy);
      Updater.set(composer, setLocalMap, rowLocalMap);
      Updater.setKeyHashAndInit(rowKeyHash, composer, setKeyHash, composer, assertion);
      Updater.set(composer, setModifier, rowModifier);
      // The weighted label takes the remaining width, pushing the total to the row's end.
      Modifier totalLabelModifier = TestTagModifiers.testTag(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), "totalPriceLabel", composer);
      TextComposables.text(StringResources_androidKt.stringResource(StringResources.label_day_total, composer, 0), TextStyle2.TEXT_BOLD_MEDIUM,
          totalLabelModifier, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, composer, 48, 0, 65528);
      PriceBigDecimal totalAmount = summary.getTotalAmount();
      String currency = summary.getCurrency();
      Modifier.Companion baseModifier = Modifier.Companion;
      // The total shows only when both amount and currency are non-null; otherwise an empty group
      // leaves the label alone in the row.
      if (totalAmount != null && currency != null) {
        composer.startReplaceGroup(-407243615);
        // The total as text in the large bold style (PriceDisplayComposables stands nowhere).
        TextComposables.text(new PriceDto.PriceAmountDto(totalAmount, currency).getFormattedWithCurrency(), TextStyle2.TEXT_BOLD_LARGE,
            TestTagModifiers.testTag(baseModifier, "totalPrice", composer), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false,
            composer, 48, 0, 65528);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(-407049493);
        composer.endReplaceGroup();
      }
      // Closes the row; the status branch below is the column's second child.
      composer.endNode();
      PaymentStatus paymentStatus = summary.getPaymentStatus();
      PaymentStatus pending = PaymentStatus.PAYMENT_PENDING;
      // The status is compared by reference, so any status other than PAYMENT_PENDING, or a null
      // status, takes the second branch.
      if (paymentStatus == pending) {
        composer.startReplaceGroup(814387425);
        // (A 4 dp spacer and the red "payment pending" label stood here, its text
        // PaymentStatus.getPrimaryTitle(), which stands in no version, nor any string for it.)
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(814669959);
        composer.endReplaceGroup();
      }
      // Closes the column node opened for the card.
      composer.endNode();
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope((restartComposer, restartForce) -> {
        renderInvoiceHeader(modifier, summary, restartComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
      });
    }
  }
}
