/*
 * Shows one refund entry as a padded row with a title, an optional subtitle, the original and
 * refund prices, a route built from sections, and an optional subject with icon, count and
 * traveler name. The constructor inflates the layout into this view and binds every required child
 * once. setData then fills those children from the item, and it clears the route before rebuilding
 * it so it can run again on the same view. The original price is marked valid only when no partial
 * refund amount is present.
 */
package com.cyletec;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ch.sbb.mobile.android.vnext.common.dto.RefundItemDto;
import ch.sbb.mobile.android.vnext.common.dto.RefundItemSubjectType;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto;
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView;
import ch.sbb.mobile.android.vnext.common.views.PriceView;

import java.util.Objects;
import androidx.viewbinding.ViewBindings;

/**
 * Shows a single {@link RefundItemDto}.
 */
public final class RefundItemView extends ConstraintLayout {

    /**
     * Children found once in the constructor; setData reads only these and does no further
     * lookups.
     */
    public final ViewRefundItemBinding binding;

    public RefundItemView(Context context) {
        super(context, null, 0);
        // Inflating into this view makes the layout's views its children, which the lookups below
        // search.
        LayoutInflater.from(context).inflate(LayoutIds4.view_refund_item, this);

        // The required children are looked up one by one while id holds the one being searched, so
        // the first missing view falls through to the throw with that view's ID.
        int id = ViewIds.count;
        TextView count = (TextView) ViewBindings.findChildViewById(this, id);
        if (count != null) {
            id = ViewIds.price;
            PriceView price = (PriceView) ViewBindings.findChildViewById(this, id);
            if (price != null) {
                id = ViewIds.refundPrice;
                PriceView refundPrice = (PriceView) ViewBindings.findChildViewById(this, id);
                if (refundPrice != null) {
                    id = ViewIds.route;
                    LinearLayout route = (LinearLayout) ViewBindings.findChildViewById(this, id);
                    if (route != null) {
                        id = ViewIds.subTitle;
                        TextView subTitle = (TextView) ViewBindings.findChildViewById(this, id);
                        if (subTitle != null) {
                            id = ViewIds.subject;
                            LinearLayout subject = (LinearLayout) ViewBindings.findChildViewById(this, id);
                            if (subject != null) {
                                id = ViewIds.subjectIcon;
                                ImageView subjectIcon = (ImageView) ViewBindings.findChildViewById(this, id);
                                if (subjectIcon != null) {
                                    id = ViewIds.times;
                                    ImageView times = (ImageView) ViewBindings.findChildViewById(this, id);
                                    if (times != null) {
                                        id = ViewIds.title;
                                        TextView title = (TextView) ViewBindings.findChildViewById(this, id);
                                        if (title != null) {
                                            id = ViewIds.travelerTitle;
                                            TextView travelerTitle = (TextView) ViewBindings.findChildViewById(this, id);
                                            if (travelerTitle != null) {
                                                binding = new ViewRefundItemBinding(
                                                        this,
                                                        count,
                                                        price,
                                                        refundPrice,
                                                        route,
                                                        subTitle,
                                                        subject,
                                                        subjectIcon,
                                                        times,
                                                        title,
                                                        travelerTitle
                                                );

                                                // Reached only when all ten children were found, so
                                                // the styling runs after binding.
                                                setBackgroundColor(context.getColor(ColorResources2.white_or_charcoal));
                                                // One dimension is used as padding on all four
                                                // sides.
                                                int padding = getResources().getDimensionPixelSize(TicketingDimen.dp16);
                                                setPadding(padding, padding, padding, padding);
                                                // Marks the row as important for accessibility, so
                                                // the content description set in setData can be
                                                // announced.
                                                setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message ends with the resource name of the first missing ID; throw null ends the
        // constructor if the reporter returns.
        ErrorReporter2.throwNullPointer("Missing required view with ID: ".concat(getResources().getResourceName(id)));
        throw null;
    }

    public final void setData(RefundItemDto refundItemDto) {
        var sections = refundItemDto.getSections();
        var partialRefundInfo = refundItemDto.getPartialRefundInfo();
        var subject = refundItemDto.getSubject();

        String maybeAccessibility = refundItemDto.getAccessibility();
        // A null accessibility text leaves any earlier content description in place.
        if (maybeAccessibility != null) {
            binding.root.setContentDescription(maybeAccessibility);
        }

        binding.title.setText(refundItemDto.getTitle());

        TextView subTitle = binding.subTitle;
        // The subtitle comes only from the partial refund info; without that info setTextOrHide
        // receives null.
        TextViewUtils.setTextOrHide(subTitle, partialRefundInfo != null ? partialRefundInfo.getSubtitle() : null);

        binding.price.setData(refundItemDto.getPrice());

        PriceView refundPrice = binding.refundPrice;
        // Without partial refund info the refund price view is given null.
        refundPrice.setData(partialRefundInfo != null ? partialRefundInfo.getRefundAmount() : null);

        PriceDto.PriceAmountDto refundAmount = partialRefundInfo != null ? partialRefundInfo.getRefundAmount() : null;
        PriceView price = binding.price;
        // A present refund amount passes false to setValidity; no partial info or a null amount
        // passes true.
        price.setValidity(refundAmount == null);

        LinearLayout route = binding.route;
        // Clearing first stops repeated setData calls from stacking route lines.
        route.removeAllViews();
        // The route is shown only for a non-empty section list; a null list adds no lines.
        route.setVisibility(CollectionUtils2.isNotEmpty(sections) ? VISIBLE : GONE);
        if (sections != null) {
            int index = 0;
            for (var section : sections) {
                var connectionTitleLineView = new ConnectionTitleLineView(Objects.requireNonNull(getContext()), null);
                // Lines get ids in section order, so three sections get ids 0 to 2; each line
                // fills the width and shows the section's toString text.
                connectionTitleLineView.setId(index);
                connectionTitleLineView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                connectionTitleLineView.applyTextStyle(ch.sbb.mobile.android.vnext.R.style.SbbTextView_Small_GraniteOrGraphite);
                connectionTitleLineView.setText(section.toString());
                route.addView(connectionTitleLineView);
                index++;
            }
        }

        LinearLayout subjectView = binding.subject;
        // Without a subject the whole block is hidden, and its icon, count and name keep their
        // earlier values.
        subjectView.setVisibility(subject != null ? VISIBLE : GONE);
        if (subject != null) {
            var type = subject.getType();
            binding.subjectIcon.setImageResource(type.getIcon());

            Integer quantity = subject.getQuantity();
            // Quantity is shown only when present and the subject is neither a PERSON nor a CAR,
            // so a CAR with quantity 2 hides both the times icon and the count.
            boolean showQuantity = quantity != null && type != RefundItemSubjectType.PERSON && type != RefundItemSubjectType.CAR;

            binding.times.setVisibility(showQuantity ? VISIBLE : GONE);

            binding.count.setVisibility(showQuantity ? VISIBLE : GONE);
            // A null quantity sets the text "null", but showQuantity is then false, so the count
            // is hidden.
            binding.count.setText(String.valueOf(quantity));

            binding.travelerTitle.setText(subject.getName());
        }
    }
}
