/*
 * Runs one of two focus jobs against the d0 instance it holds, chosen by the integer mode given at
 * construction. Mode 0 sums the measured heights of several text views, scales the sum by the font
 * scale, and stores in r0 whether it exceeds the scroll view's height. It then wires D-pad
 * next-focus ids across the close views, title, QR layout and the button list, which it builds
 * from the b field of each entry in c.a, and sets p0 and focusability. Any other mode moves focus
 * to the view in X and sends an accessibility event. Measured heights are only meaningful after
 * layout, so mode 0 should run once the views are laid out.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.cyletec.CollectionChecks;
import com.cyletec.CollectionSizes;
import kotlin.jvm.internal.Intrinsics;
import com.cyletec.ListFactory;
import com.cyletec.ListQueries;
import com.cyletec.StringMatching;
import com.cyletec.TextElement;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;
import kotlin.collections.CollectionsKt;

/**
 * Holds only the two final fields, so each run re-reads the d0 instance's current views and flags;
 * running the same instance twice repeats the work against whatever state is current then.
 */
public final class x implements Runnable {
    /**
     * Mode 0 selects the measurement and focus-wiring branch; 1 and every other value select the
     * branch that requests focus on the view in X.
     */
    public final int a;
    /**
     * The d0 instance that run reads views and flags from and writes r0 and p0 back to.
     */
    public final d0 b;

    /**
     * Takes the d0 instance first and the mode second, the reverse of the field order.
     */
    public x(d0 fragment, int mode) {
        a = mode;
        b = fragment;
    }

    @Override
    public final void run() {
        int mode = this.a;
        d0 fragment = b;
        switch (mode) {
            case 0: {
                // Read once and applied to the whole sum below, not to each height.
                float fontScale = fragment.getResources().getConfiguration().fontScale;
                View bannerDescription = fragment.n;
                // Each view field is checked before use, and a null one throws Kotlin's
                // UninitializedPropertyAccessException carrying the quoted property name. The
                // following throw null is never reached because that call always throws; the same
                // pattern repeats for every view read in this method.
                if (bannerDescription == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvBannerDesc");
                    throw null;
                }
                // The heights are boxed to Integer so they can go into the list summed below.
                Integer descriptionHeight = bannerDescription.getMeasuredHeight();
                View bannerTitle = fragment.m;
                if (bannerTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvBannerTitle");
                    throw null;
                }
                Integer titleHeight = bannerTitle.getMeasuredHeight();
                View iabDescription = fragment.x;
                if (iabDescription == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("iabDesc");
                    throw null;
                }
                Integer iabDescriptionHeight = iabDescription.getMeasuredHeight();
                View iabTitle = fragment.w;
                if (iabTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("iabTitle");
                    throw null;
                }
                Integer iabTitleHeight = iabTitle.getMeasuredHeight();
                View textAfterDescription = fragment.B;
                if (textAfterDescription == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bannerDescriptionTextAfterDesc");
                    throw null;
                }
                Integer textAfterDescriptionHeight = textAfterDescription.getMeasuredHeight();
                View textAfterDpd = fragment.C;
                if (textAfterDpd == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bannerDescriptionTextAfterDPD");
                    throw null;
                }
                Integer textAfterDpdHeight = textAfterDpd.getMeasuredHeight();
                View textAfterTitle = fragment.A;
                if (textAfterTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bannerDescriptionTextAfterTitle");
                    throw null;
                }
                // Sum of the measured text heights, scaled by the font scale
                double contentHeight = 0.0;
                // The seventh height, from textAfterTitle, is read inline here rather than into
                // its own local.
                for (Object height : CollectionsKt.arrayListOf(new Integer[]{descriptionHeight, titleHeight,
                        iabDescriptionHeight, iabTitleHeight, textAfterDescriptionHeight, textAfterDpdHeight,
                        textAfterTitle.getMeasuredHeight()})) {
                    // Each int height is widened to double before adding, so large sums cannot
                    // wrap around as int addition could.
                    contentHeight += (double) ((Number) height).intValue();
                }
                // Example: heights 40, 30, 0, 0, 20, 0 and 10 sum to 100.0; with fontScale 1.3
                // this gives 130.0, and against a scroll view 120 pixels high r0 becomes true.
                double scaledHeight = contentHeight * fontScale;
                View scrollView = fragment.M;
                if (scrollView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("nestedScrollView");
                    throw null;
                }
                // The content needs scrolling when it is taller than the scroll view
                fragment.r0 = scaledHeight > scrollView.getHeight();
                // When the activity is null the whole focus-wiring block is skipped, but the
                // focusability logic after it still runs.
                FragmentActivity activity = fragment.Z;
                if (activity != null) {
                    com.lansano.otpublishers.headless.UI.UIProperty.g properties = fragment.x0;
                    TextElement description;
                    String descriptionText;
                    // Case-sensitive match on href, because ignoreCase is false: a description
                    // containing <a href="..."> gives true, while HREF alone gives false. A null
                    // properties object, e field or value on the chain gives false.
                    boolean hasLinkInTitle = properties != null && (description = properties.e) != null
                            && (descriptionText = (String) description.value) != null
                            && StringMatching.contains(descriptionText, "href", false);
                    // True only when v0 is non-null and h.b(activity) returns non-null; in every
                    // other case the ternary yields null and the comparison gives false.
                    boolean textPresent = (fragment.v0 != null
                            ? com.lansano.otpublishers.headless.Internal.Helper.h.b(activity) : null) != null;
                    // textPresent implies this is true, which several branches below depend on.
                    boolean contentFocusable = fragment.r0 || hasLinkInTitle || textPresent;
                    // With a null h.b result this block and the next are complementary on r0 ||
                    // hasLinkInTitle, so exactly one of them calls g.o on both close views: this
                    // one with the out-of-button id, the next with each view's own id.
                    if (com.lansano.otpublishers.headless.Internal.Helper.h.b(activity) == null
                            && (fragment.r0 || hasLinkInTitle)) {
                        View closeText = fragment.F;
                        if (closeText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("btnCloseText");
                            throw null;
                        }
                        com.lansano.otpublishers.headless.Internal.Helper.g.o(closeText,
                                com.lansano.otpublishers.headless.d.banner_accessibility_out_of_button);
                        View closeIcon = fragment.y;
                        if (closeIcon == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bannerClose");
                            throw null;
                        }
                        com.lansano.otpublishers.headless.Internal.Helper.g.o(closeIcon,
                                com.lansano.otpublishers.headless.d.banner_accessibility_out_of_button);
                    }
                    if (com.lansano.otpublishers.headless.Internal.Helper.h.b(activity) == null
                            && !fragment.r0 && !hasLinkInTitle) {
                        View closeText = fragment.F;
                        if (closeText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("btnCloseText");
                            throw null;
                        }
                        com.lansano.otpublishers.headless.Internal.Helper.g.o(closeText, closeText.getId());
                        View closeIcon = fragment.y;
                        if (closeIcon == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bannerClose");
                            throw null;
                        }
                        com.lansano.otpublishers.headless.Internal.Helper.g.o(closeIcon, closeIcon.getId());
                    }
                    // textPresent already required a non-null h.b result, so this block belongs to
                    // the case the two blocks above exclude.
                    if (textPresent) {
                        View closeText = fragment.F;
                        if (closeText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("btnCloseText");
                            throw null;
                        }
                        com.lansano.otpublishers.headless.Internal.Helper.g.o(closeText,
                                com.lansano.otpublishers.headless.d.banner_title_tv);
                        View closeIcon = fragment.y;
                        if (closeIcon == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bannerClose");
                            throw null;
                        }
                        com.lansano.otpublishers.headless.Internal.Helper.g.o(closeIcon,
                                com.lansano.otpublishers.headless.d.banner_title_tv);
                        View closeTextAgain = fragment.F;
                        if (closeTextAgain == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("btnCloseText");
                            throw null;
                        }
                        // Points D-pad up from each close view back at the view itself.
                        closeTextAgain.setNextFocusUpId(closeTextAgain.getId());
                        View closeIconAgain = fragment.y;
                        if (closeIconAgain == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bannerClose");
                            throw null;
                        }
                        closeIconAgain.setNextFocusUpId(closeIconAgain.getId());
                    }
                    // g.o on the QR layout runs only when the content is focusable, while g.T runs
                    // whenever both conditions hold.
                    if (textPresent && fragment.X()) {
                        if (contentFocusable) {
                            View qrCodeLayout = fragment.I;
                            if (qrCodeLayout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("qrCodeLyt");
                                throw null;
                            }
                            com.lansano.otpublishers.headless.Internal.Helper.g.o(qrCodeLayout,
                                    com.lansano.otpublishers.headless.d.banner_accessibility_out_of_button);
                        }
                        View qrCodeLayout = fragment.I;
                        if (qrCodeLayout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("qrCodeLyt");
                            throw null;
                        }
                        com.lansano.otpublishers.headless.Internal.Helper.g.T(qrCodeLayout, qrCodeLayout.getId());
                    }
                    // Sends forward and down navigation from the title view to the out-of-button
                    // id.
                    if (textPresent && contentFocusable) {
                        View title = fragment.m;
                        if (title == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvBannerTitle");
                            throw null;
                        }
                        title.setNextFocusForwardId(com.lansano.otpublishers.headless.d.banner_accessibility_out_of_button);
                        View titleAgain = fragment.m;
                        if (titleAgain == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvBannerTitle");
                            throw null;
                        }
                        titleAgain.setNextFocusDownId(com.lansano.otpublishers.headless.d.banner_accessibility_out_of_button);
                    }
                    // s0 chooses between two ways of wiring the button list: this branch sets
                    // per-button up, down and forward ids, while the else branch calls g.o and g.T
                    // per button.
                    if (fragment.s0) {
                        Iterable entries = com.lansano.otpublishers.headless.cmp.ui.tv.c.a;
                        // Initial capacity is the size of entries when it is a Collection,
                        // otherwise 10.
                        ArrayList buttons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
                        for (com.lansano.otpublishers.headless.cmp.ui.tv.b entry
                                : (Iterable<com.lansano.otpublishers.headless.cmp.ui.tv.b>) entries) {
                            buttons.add(entry.b);
                        }
                        // Keep focus on each visible button; the first visible one gets the accessibility link
                        Iterator iterator = buttons.iterator();
                        boolean firstVisibleLinked = false;
                        while (iterator.hasNext()) {
                            // Each collected entry is cast to Button; an entry whose b is not a
                            // Button throws ClassCastException here.
                            View button = (Button) iterator.next();
                            // Checked on every pass, so a null close view throws even when no
                            // button is visible.
                            View closeText = fragment.F;
                            if (closeText == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("btnCloseText");
                                throw null;
                            }
                            if (closeText.getVisibility() != View.VISIBLE) {
                                View closeIcon = fragment.y;
                                if (closeIcon == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bannerClose");
                                    throw null;
                                }
                                closeIcon.getVisibility();
                            }
                            // Invisible buttons keep whatever focus ids they had before this run.
                            if (button.getVisibility() == View.VISIBLE) {
                                button.setNextFocusUpId(com.lansano.otpublishers.headless.d.banner_accessibility_out_of_button);
                                // Down and forward from a visible button resolve to the button
                                // itself.
                                button.setNextFocusDownId(button.getId());
                                button.setNextFocusForwardId(button.getId());
                                // Example: for buttons [A hidden, B visible, C visible], only B
                                // gets the g.o call, and C only gets the three focus ids above.
                                if (!firstVisibleLinked) {
                                    com.lansano.otpublishers.headless.Internal.Helper.g.o(button, button.getId());
                                    firstVisibleLinked = true;
                                }
                            }
                        }
                        // Find the last visible button
                        ListIterator reverseIterator = buttons.listIterator(buttons.size());
                        Object candidate;
                        do {
                            // Running out of elements means the list is empty or no button is
                            // visible, and candidate ends as null.
                            if (!reverseIterator.hasPrevious()) {
                                candidate = null;
                                break;
                            }
                            candidate = reverseIterator.previous();
                        } while (((Button) candidate).getVisibility() != View.VISIBLE);
                        View lastVisibleButton = (Button) candidate;
                        // With no visible button, g.T is not called.
                        if (lastVisibleButton != null) {
                            com.lansano.otpublishers.headless.Internal.Helper.g.T(lastVisibleButton,
                                    lastVisibleButton.getId());
                        }
                        // When this holds, down and forward from closeIconText, closeText and
                        // closeIcon all go to the out-of-button id.
                        if (contentFocusable && !fragment.X()) {
                            View closeIconText = fragment.D;
                            if (closeIconText == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("closeIconText");
                                throw null;
                            }
                            closeIconText.setNextFocusDownId(com.lansano.otpublishers.headless.d.banner_accessibility_out_of_button);
                            View closeText = fragment.F;
                            if (closeText == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("btnCloseText");
                                throw null;
                            }
                            closeText.setNextFocusDownId(com.lansano.otpublishers.headless.d.banner_accessibility_out_of_button);
                            View closeIcon = fragment.y;
                            if (closeIcon == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bannerClose");
                                throw null;
                            }
                            closeIcon.setNextFocusDownId(com.lansano.otpublishers.headless.d.banner_accessibility_out_of_button);
                            View closeTextAgain = fragment.F;
                            if (closeTextAgain == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("btnCloseText");
                                throw null;
                            }
                            closeTextAgain.setNextFocusForwardId(com.lansano.otpublishers.headless.d.banner_accessibility_out_of_button);
                            View closeIconAgain = fragment.y;
                            if (closeIconAgain == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bannerClose");
                                throw null;
                            }
                            closeIconAgain.setNextFocusForwardId(com.lansano.otpublishers.headless.d.banner_accessibility_out_of_button);
                            View closeIconTextAgain = fragment.D;
                            if (closeIconTextAgain == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("closeIconText");
                                throw null;
                            }
                            closeIconTextAgain.setNextFocusForwardId(com.lansano.otpublishers.headless.d.banner_accessibility_out_of_button);
                        } else {
                            // With a null h.b result, down goes to the out-of-button id or the
                            // redirector depending on contentFocusable, while forward always goes
                            // to the redirector.
                            if (com.lansano.otpublishers.headless.Internal.Helper.h.b(activity) == null) {
                                View closeText = fragment.F;
                                if (closeText == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("btnCloseText");
                                    throw null;
                                }
                                // Example: no scrolling, no href and no text present leave
                                // contentFocusable false, so down goes to the redirector.
                                closeText.setNextFocusDownId(contentFocusable
                                        ? com.lansano.otpublishers.headless.d.banner_accessibility_out_of_button
                                        : com.lansano.otpublishers.headless.d.banner_detail_down_focus_redirector);
                                View closeIcon = fragment.y;
                                if (closeIcon == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bannerClose");
                                    throw null;
                                }
                                closeIcon.setNextFocusDownId(contentFocusable
                                        ? com.lansano.otpublishers.headless.d.banner_accessibility_out_of_button
                                        : com.lansano.otpublishers.headless.d.banner_detail_down_focus_redirector);
                                View closeTextAgain = fragment.F;
                                if (closeTextAgain == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("btnCloseText");
                                    throw null;
                                }
                                closeTextAgain.setNextFocusForwardId(com.lansano.otpublishers.headless.d.banner_detail_down_focus_redirector);
                                View closeIconAgain = fragment.y;
                                if (closeIconAgain == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bannerClose");
                                    throw null;
                                }
                                closeIconAgain.setNextFocusForwardId(com.lansano.otpublishers.headless.d.banner_detail_down_focus_redirector);
                            } else if (textPresent && !fragment.X()) {
                                View closeIconText = fragment.D;
                                if (closeIconText == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("closeIconText");
                                    throw null;
                                }
                                closeIconText.setNextFocusDownId(com.lansano.otpublishers.headless.d.banner_detail_down_focus_redirector);
                                View closeText = fragment.F;
                                if (closeText == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("btnCloseText");
                                    throw null;
                                }
                                closeText.setNextFocusDownId(com.lansano.otpublishers.headless.d.banner_detail_down_focus_redirector);
                                View closeIcon = fragment.y;
                                if (closeIcon == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bannerClose");
                                    throw null;
                                }
                                closeIcon.setNextFocusDownId(com.lansano.otpublishers.headless.d.banner_detail_down_focus_redirector);
                                View closeTextAgain = fragment.F;
                                if (closeTextAgain == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("btnCloseText");
                                    throw null;
                                }
                                closeTextAgain.setNextFocusForwardId(com.lansano.otpublishers.headless.d.banner_detail_down_focus_redirector);
                                View closeIconAgain = fragment.y;
                                if (closeIconAgain == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bannerClose");
                                    throw null;
                                }
                                closeIconAgain.setNextFocusForwardId(com.lansano.otpublishers.headless.d.banner_detail_down_focus_redirector);
                                View closeIconTextAgain = fragment.D;
                                if (closeIconTextAgain == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("closeIconText");
                                    throw null;
                                }
                                closeIconTextAgain.setNextFocusForwardId(com.lansano.otpublishers.headless.d.banner_detail_down_focus_redirector);
                            }
                        }
                        // Sends down navigation from the QR layout to the redirector whenever text
                        // is present and X() is true, regardless of which branch ran above.
                        if (textPresent && fragment.X()) {
                            View qrCodeLayout = fragment.I;
                            if (qrCodeLayout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("qrCodeLyt");
                                throw null;
                            }
                            qrCodeLayout.setNextFocusDownId(com.lansano.otpublishers.headless.d.banner_detail_down_focus_redirector);
                        }
                    } else {
                        // The list is rebuilt from c.a the same way as in the s0 branch.
                        Iterable entries = com.lansano.otpublishers.headless.cmp.ui.tv.c.a;
                        ArrayList buttons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
                        for (com.lansano.otpublishers.headless.cmp.ui.tv.b entry
                                : (Iterable<com.lansano.otpublishers.headless.cmp.ui.tv.b>) entries) {
                            buttons.add(entry.b);
                        }
                        // Tracks the last visible button while walking the list
                        Object lastVisible = null;
                        int index = 0;
                        for (Object item : buttons) {
                            int nextIndex = index + 1;
                            // Guards the running index, which would turn negative only after
                            // Integer.MAX_VALUE elements; Kotlin's indexed iteration throws in
                            // that case.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            View button = (Button) item;
                            // Based on list position, not on visibility, so when the element at
                            // position 0 is hidden no button gets the up link below.
                            boolean isFirst = index == 0;
                            if (button.getVisibility() == View.VISIBLE) {
                                // When the content is focusable, each visible button's g.o target
                                // is the out-of-button id; otherwise it is the button's own id.
                                if (contentFocusable) {
                                    com.lansano.otpublishers.headless.Internal.Helper.g.o(button,
                                            com.lansano.otpublishers.headless.d.banner_accessibility_out_of_button);
                                } else {
                                    com.lansano.otpublishers.headless.Internal.Helper.g.o(button, button.getId());
                                }
                                com.lansano.otpublishers.headless.Internal.Helper.g.T(button, button.getId());
                                // The up target is closeText when it is visible and closeIcon
                                // otherwise.
                                if (isFirst && fragment.W()) {
                                    View closeText = fragment.F;
                                    if (closeText == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("btnCloseText");
                                        throw null;
                                    }
                                    int upId;
                                    if (closeText.getVisibility() == View.VISIBLE) {
                                        View closeTextAgain = fragment.F;
                                        if (closeTextAgain == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("btnCloseText");
                                            throw null;
                                        }
                                        upId = closeTextAgain.getId();
                                    } else {
                                        View closeIcon = fragment.y;
                                        if (closeIcon == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("bannerClose");
                                            throw null;
                                        }
                                        upId = closeIcon.getId();
                                    }
                                    button.setNextFocusUpId(upId);
                                }
                                // Overwritten on each visible button, so after the loop it holds
                                // the last one: for [A visible, B hidden], it ends as A.
                                lastVisible = button;
                            }
                            index = nextIndex;
                        }
                        View lastButton = (Button) lastVisible;
                        // Null when no button is visible, in which case no ids are set on any
                        // button here.
                        if (lastButton != null) {
                            if (fragment.X()) {
                                // When X() is true and h.b returns non-null, down from the last
                                // button goes to the QR layout and down from the QR layout stays
                                // on itself. In every other case the last button's forward and
                                // down ids point to itself.
                                if (com.lansano.otpublishers.headless.Internal.Helper.h.b(activity) != null) {
                                    View qrCodeLayout = fragment.I;
                                    if (qrCodeLayout == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("qrCodeLyt");
                                        throw null;
                                    }
                                    lastButton.setNextFocusDownId(qrCodeLayout.getId());
                                    View qrCodeLayoutAgain = fragment.I;
                                    if (qrCodeLayoutAgain == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("qrCodeLyt");
                                        throw null;
                                    }
                                    qrCodeLayoutAgain.setNextFocusDownId(qrCodeLayoutAgain.getId());
                                } else {
                                    lastButton.setNextFocusForwardId(lastButton.getId());
                                    lastButton.setNextFocusDownId(lastButton.getId());
                                }
                            } else {
                                lastButton.setNextFocusForwardId(lastButton.getId());
                                lastButton.setNextFocusDownId(lastButton.getId());
                            }
                        }
                    }
                }
                // Runs whether or not the activity was null, using r0 as computed above.
                com.lansano.otpublishers.headless.UI.UIProperty.g properties = fragment.x0;
                com.lansano.otpublishers.headless.UI.UIProperty.c closeProperty;
                if (properties != null) {
                    closeProperty = properties.h;
                } else {
                    closeProperty = null;
                }
                boolean focusOnClose;
                // Truth table: a null closeProperty falls into this branch with a null flag,
                // giving false. An f of 0 gives true. Otherwise an i with l equal to 0 gives true,
                // and any other i gives the parsed m.
                if (closeProperty == null || closeProperty.f != 0) {
                    com.lansano.otpublishers.headless.UI.UIProperty.b buttonProperty;
                    if (closeProperty != null && (buttonProperty = closeProperty.i) != null && buttonProperty.l == 0) {
                        focusOnClose = true;
                    } else {
                        com.lansano.otpublishers.headless.UI.UIProperty.b flagProperty;
                        String flag;
                        if (closeProperty != null && (flagProperty = closeProperty.i) != null) {
                            flag = flagProperty.m;
                        } else {
                            flag = null;
                        }
                        // parseBoolean returns false for null and matches true case-insensitively,
                        // so TRUE gives true and yes gives false.
                        focusOnClose = Boolean.parseBoolean(flag);
                    }
                } else {
                    focusOnClose = true;
                }
                // Stored on the d0 instance and read back just below as closeFocusRequested.
                fragment.p0 = focusOnClose;
                com.lansano.otpublishers.headless.UI.UIProperty.g currentProperties = fragment.x0;
                TextElement description;
                String descriptionText;
                // Recomputed here because the earlier copy exists only inside the activity block.
                boolean hasLinkInTitle = currentProperties != null && (description = currentProperties.e) != null
                        && (descriptionText = (String) description.value) != null
                        && StringMatching.contains(descriptionText, "href", false);
                FragmentActivity currentActivity = fragment.Z;
                // Unlike the earlier computation, this also checks the activity for null, so a
                // null Z gives false without calling h.b.
                boolean textPresent = (currentActivity != null && fragment.v0 != null
                        ? com.lansano.otpublishers.headless.Internal.Helper.h.b(currentActivity) : null) != null;
                boolean closeFocusRequested = fragment.p0;
                // The log message appends the boolean, which is always false on this path.
                if (!closeFocusRequested && !fragment.r0 && !hasLinkInTitle) {
                    OTLogger.c(3, "OTTVBanner",
                            "Banner content is not scrollable, setting focus to button layout " + closeFocusRequested);
                    View detailScrollView = fragment.M;
                    if (detailScrollView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("nestedScrollView");
                        throw null;
                    }
                    // Taking focusability from the scroll view leaves D-pad focus to the buttons.
                    detailScrollView.setFocusable(false);
                    detailScrollView.setFocusableInTouchMode(false);
                } else if (fragment.r0 || hasLinkInTitle || textPresent) {
                    View detailScrollView = fragment.M;
                    if (detailScrollView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("nestedScrollView");
                        throw null;
                    }
                    detailScrollView.setFocusable(true);
                    detailScrollView.setFocusableInTouchMode(true);
                    // Make the registered views focusable, from last to first
                    ArrayList focusTargets = fragment.u0;
                    // Walks from the last index down to 0; null entries are skipped, and non-null
                    // ones become focusable, including in touch mode.
                    for (int size = focusTargets.size(); size > 0; size--) {
                        View target = (View) focusTargets.get(size - 1);
                        if (target != null) {
                            target.setFocusable(true);
                        }
                        if (target != null) {
                            target.setFocusableInTouchMode(true);
                        }
                        if (target != null) {
                            // A new listener is created for each target and replaces any listener
                            // already set on that view.
                            target.setOnFocusChangeListener(new w(fragment, 3));
                        }
                    }
                }
                return;
            }
            // Mode 1 requests focus on the view in X and then sends the accessibility event, so
            // the event follows the focus request.
            case 1: {
                View firstItem = fragment.X;
                if (firstItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firstFocusedDetailViewItem");
                    throw null;
                }
                firstItem.requestFocus();
                View firstItemAgain = fragment.X;
                if (firstItemAgain == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firstFocusedDetailViewItem");
                    throw null;
                }
                // 8 = AccessibilityEvent.TYPE_VIEW_FOCUSED
                firstItemAgain.sendAccessibilityEvent(8);
                return;
            }
            // Covers every mode other than 0 and 1 and performs the same steps as mode 1.
            default: {
                View firstItem = fragment.X;
                if (firstItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firstFocusedDetailViewItem");
                    throw null;
                }
                firstItem.requestFocus();
                View firstItemAgain = fragment.X;
                if (firstItemAgain == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firstFocusedDetailViewItem");
                    throw null;
                }
                firstItemAgain.sendAccessibilityEvent(8);
                return;
            }
        }
    }
}
