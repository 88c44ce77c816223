/*
 * Supplies onboarding pages to a RecyclerView in two layouts: view type 0 shows an illustration
 * with subtitle and text, and view type 1 shows a scrollable stack of titled text sections.
 * getItemViewType takes the type from each OnboardingPageItem. onCreateViewHolder inflates the
 * matching layout and wraps the child views it looks up in a holder. onBindViewHolder fills that
 * holder from the item at the same position, so an item's type and its holder's class must agree.
 */
package ch.sbb.mobile.android.vnext.common.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.common.dialog.SectionedTextDialog;

import com.cyletec.ArgumentErrors;
import com.cyletec.Assertions;
import com.cyletec.CardViews;
import com.cyletec.ErrorReporter2;
import com.cyletec.LayoutIds;
import com.cyletec.PagingViewHolder;
import com.cyletec.SimpleBinding;
import com.cyletec.TextAndIllustrationViewHolder;
import com.cyletec.TextSectionsViewHolder;
import com.cyletec.Utils;
import com.cyletec.ViewIds;

import java.util.List;
import androidx.viewbinding.ViewBindings;

public final class OnboardingPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Page list read by position; each element is cast to OnboardingPageItem, and its type must be
     * 0 or 1 for a view to be created.
     */
    public final List items;
    /**
     * Used both to create page views and to inflate one row per text section during binding.
     */
    public final LayoutInflater inflater;

    public OnboardingPagerAdapter(List list, LayoutInflater layoutInflater) {
        this.items = list;
        this.inflater = layoutInflater;
    }

    @Override
    public int getItemViewType(int position) {
        // Passes the item's own type through; onCreateViewHolder accepts only 0 and 1 and reports
        // any other value as an unknown view type.
        return ((OnboardingPageItem) this.items.get(position)).getType();
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item id, so ids follow position rather than item identity.
        return position;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class picks the branch and the item is cast to the matching subtype; an
        // item of the other subtype would raise ClassCastException.
        PagingViewHolder pagingHolder = (PagingViewHolder) holder;
        OnboardingPageItem onboardingPageItem = (OnboardingPageItem) this.items.get(position);
        if (pagingHolder instanceof TextAndIllustrationViewHolder) {
            OnboardingPageItem.TextAndIllustration illustration = (OnboardingPageItem.TextAndIllustration) onboardingPageItem;
            CardViews binding = ((TextAndIllustrationViewHolder) pagingHolder).binding;
            ((ImageView) binding.firstView).setImageResource(illustration.getImageRes());
            ((TextView) binding.secondView).setText(illustration.getSubtitleRes());
            ((TextView) binding.thirdView).setText(illustration.getTextRes());
            // Returning here skips the text-sections branch and the unreachable assertion.
            return;
        }
        if (pagingHolder instanceof TextSectionsViewHolder) {
            SimpleBinding binding = ((TextSectionsViewHolder) pagingHolder).binding;
            OnboardingPageItem.TextSections sections = (OnboardingPageItem.TextSections) onboardingPageItem;
            ((LinearLayout) binding.content).removeAllViews();
            for (SectionedTextDialog.Section section : (List<SectionedTextDialog.Section>) sections.getTextSections()) {
                ViewGroup container = (LinearLayout) binding.content;
                int layoutRes = R.layout.item_pager_text_section;
                // Inflated with attachToRoot false and then added explicitly, so the row gets the
                // container's layout params and is added only once.
                View view = this.inflater.inflate(layoutRes, container, false);
                container.addView(view);
                // id is reassigned before each lookup so that, if a view is missing, the error
                // message names the ID whose lookup failed.
                int id = ViewIds.text;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = ViewIds.title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (titleView != null) {
                        LinearLayout root = (LinearLayout) view;
                        titleView.setText(section.title);
                        textView.setText(section.text);
                        continue;
                    }
                }
                // Reached only when the row layout lacks the text or title view; the message
                // carries that ID's resource name.
                ErrorReporter2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                break;
            }
            return;
        }
        // Reached only for a holder that is neither of the two known kinds.
        Assertions.unreachable();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = this.inflater;
        // Type 0 falls through to the illustration page below, type 1 builds the text-sections
        // page, and any other value is reported through ArgumentErrors with a message that
        // includes the type.
        if (viewType != 0) {
            if (viewType == 1) {
                View view = layoutInflater.inflate(R.layout.item_paging_text_sections, parent, false);
                int id = ViewIds.textSectionsContainer;
                LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (container != null) {
                    NestedScrollView root = (NestedScrollView) view;
                    // The binding keeps the section container that onBindViewHolder later clears
                    // and refills.
                    SimpleBinding binding = new SimpleBinding(root, container, 7);
                    return new TextSectionsViewHolder(binding);
                }
                ErrorReporter2.throwNullPointer("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(id)));
                return null;
            }
            ArgumentErrors.report(Utils.concatWithInt(viewType, "Unknown view type: "));
            return null;
        }
        View view = layoutInflater.inflate(R.layout.item_paging_title_and_illustration, parent, false);
        // Lookups run image, subtitle, text, and id holds the last one tried, so the error below
        // names the first missing view.
        int id = ViewIds.image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ViewIds.subtitle;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleView != null) {
                id = ViewIds.text;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    NestedScrollView root = (NestedScrollView) view;
                    CardViews binding = new CardViews(root, imageView, subtitleView, textView, 3);
                    return new TextAndIllustrationViewHolder(binding);
                }
            }
        }
        ErrorReporter2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
