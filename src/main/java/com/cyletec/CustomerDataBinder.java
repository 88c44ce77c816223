/*
 * Callback bound to a pass view whose behaviour depends on mode. Mode 0 takes a Boolean and asks
 * the view's SecurityViewModel to refresh. Any other mode takes a possibly null CustomerData and
 * binds it to the front and back views held in the view's binding. Binding fills the customer
 * image, names, birthday and card texts, shows the QR bitmap or an error state depending on
 * hasCardAndElement and scheduleUpdateNow, and copies the data's availability flag into the dots
 * for both sides. Anything missing from the data leaves the earlier content in place, except the
 * back bitmap, which is always replaced.
 */
package com.cyletec;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import ch.sbb.spc.SwissPassMobileBackView;
import ch.sbb.spc.SwissPassMobileData;
import ch.sbb.spc.SwissPassMobileDataCard;
import ch.sbb.spc.SwissPassMobileFrontView;
import ch.sbb.spc.SwissPassMobileSecurityElement;
import ch.sbb.spc.SwissPassMobileSettings;
import ch.sbb.spc.SwissPassMobileView;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class CustomerDataBinder implements Function1 {
    /**
     * 0 selects the security refresh; every other value selects customer binding.
     */
    public final int mode;
    public final SwissPassMobileView view;

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        SwissPassMobileView swissPassMobileView = this.view;
        switch (i) {
            case 0:
                // obj must be a Boolean on this path; the cast fails otherwise.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                SecurityViewModel securityViewModel = swissPassMobileView.getViewModel();
                Context context = swissPassMobileView.getContext();
                // getClass() makes a null context fail here with a NullPointerException before the
                // view model is reached.
                context.getClass();
                // The second argument is always true; only the third comes from obj.
                securityViewModel.refreshSecurity(context, true, booleanValue);
                return unit;
            default:
                // With null data the whole front block is skipped and the back only has its bitmap
                // cleared.
                CustomerData customerData = (CustomerData) obj;
                BuyButtonViews buyButtonViews = swissPassMobileView.getBinding();
                // binding.front and binding.back are cast to the front and back view types; other
                // types fail the cast.
                SwissPassMobileFrontView swissPassMobileFrontView = (SwissPassMobileFrontView) buyButtonViews.front;
                SwisspassmobileFrontBinding frontBinding = swissPassMobileFrontView.getViews();
                if (customerData != null) {
                    SwissPassMobileSecurityElement securityElement = customerData.securityElement;
                    Bitmap customerBitmap = customerData.customerBitmap;
                    // Without a bitmap the image view keeps its previous drawable.
                    if (customerBitmap != null) {
                        Resources resources = swissPassMobileFrontView.getResources();
                        RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(resources, customerBitmap);
                        // getDimension returns pixels, so the radius scales with screen density.
                        float dimension = swissPassMobileFrontView.getResources().getDimension(ch.sbb.mobile.android.vnext.R.dimen.customer_image_corner_radius);
                        roundedDrawable.setCornerRadius(dimension);
                        frontBinding.customerImage.setImageDrawable(roundedDrawable);
                    }
                    if (securityElement != null) {
                        SwissPassMobileData customer = securityElement.getCustomer();
                        // Front texts change only when both the security element and its customer
                        // are present.
                        if (customer != null) {
                            frontBinding.lastname.setText(customer.getLastname());
                            frontBinding.firstname.setText(customer.getFirstname());
                            // A null part prints as the word null: birthday b with gender null
                            // gives "b null".
                            frontBinding.birthdayGender.setText(String.format("%s %s", Arrays.copyOf(new Object[]{customer.getBirthday(), customer.getGender()}, 2)));
                            frontBinding.baseCardNumber.setText(customer.getBaseCardNumber());
                            frontBinding.customerNumber.setText(customer.getCustomerNumber());
                        }
                    }
                    SwissPassMobileManager swissPassMobileManager = SwissPassMobileManager.INSTANCE;
                    VirtualCard virtualCard = customerData.virtualCardId;
                    swissPassMobileManager.getClass();
                    // A false result puts the front into showErrorState(false, true) whether or
                    // not a QR bitmap exists.
                    if (SwissPassMobileManager.hasCardAndElement(securityElement, virtualCard)) {
                        Bitmap bitmap = customerData.qrBitmap;
                        // With a card but no QR bitmap, neither the error state nor the QR image
                        // changes.
                        if (bitmap != null) {
                            Logger logger = SwissPassUpdateScheduler.LOGGER;
                            Context context2 = swissPassMobileFrontView.getContext();
                            context2.getClass();
                            // Settings are fetched from the manager at bind time, not held by this
                            // binder.
                            SwissPassMobileSettings swissPassMobileSettings = SwissPassMobileManager.INSTANCE.getSettings();
                            // Unset SwissPassMobileManager settings end in an exception here rather
                            // than in a half-bound card.
                            if (swissPassMobileSettings == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("settings");
                                throw null;
                            }
                            // A true result shows showErrorState(true, false) instead of the QR;
                            // false hides the error text with View.GONE (8) and shows the QR image
                            // with View.VISIBLE (0).
                            if (SwissPassUpdateScheduler.scheduleUpdateNow(context2, swissPassMobileSettings, securityElement, false)) {
                                swissPassMobileFrontView.showErrorState(true, false);
                            } else {
                                TextView textView = frontBinding.qrcodeError;
                                ImageView imageView = frontBinding.qrcode;
                                textView.setVisibility(8);
                                imageView.setVisibility(0);
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    } else {
                        swissPassMobileFrontView.showErrorState(false, true);
                    }
                    // parent is null while the view is detached; the dots are then skipped and
                    // only follow swissPassAvailable once attached.
                    // (the front's parent is this SwissPassMobileView: it sets itself as such in its constructor)
                    SwissPassMobileView frontHost = swissPassMobileView;
                    if (frontHost != null) {
                        // The dots follow the data on every bind, so a later bind can hide them
                        // again.
                        frontHost.setDotsVisible(customerData.swissPassAvailable);
                    }
                    // Logged only on the non-null path, after the image and text updates.
                    SwissPassMobileFrontView.logger.info("show front customer data");
                }
                SwissPassMobileBackView swissPassMobileBackView = (SwissPassMobileBackView) buyButtonViews.back;
                SwissPassMobileBackViewBinding backBinding = swissPassMobileBackView.getBinding();
                // Assigned even for null data, so no earlier customer's back bitmap survives.
                // The back's bitmap is the S-number QR code that scaleBitmapToView fits into its qrcodeImage.
                swissPassMobileBackView.setBitmap(customerData != null ? customerData.sNumberQrBitmap : null);
                if (customerData != null) {
                    // The security element is read again for the back; the front's null checks do
                    // not carry over.
                    SwissPassMobileSecurityElement securityElement2 = customerData.securityElement;
                    // This version's back (swisspassmobile_back) has no photo view: the photo shows on the front only.
                    if (securityElement2 != null) {
                        // The back shows the last name, first name, birthday and gender, and the
                        // card's S number. A null customer or card sets those texts to null.
                        TextView textView2 = backBinding.lastname;
                        SwissPassMobileData customer2 = securityElement2.getCustomer();
                        textView2.setText(customer2 != null ? customer2.getLastname() : null);
                        TextView textView3 = backBinding.firstname;
                        SwissPassMobileData customer3 = securityElement2.getCustomer();
                        textView3.setText(customer3 != null ? customer3.getFirstname() : null);
                        TextView textView4 = backBinding.birthdayGender;
                        SwissPassMobileData customer4 = securityElement2.getCustomer();
                        String birthday = customer4 != null ? customer4.getBirthday() : null;
                        SwissPassMobileData customer5 = securityElement2.getCustomer();
                        // With no customer both parts print as null, giving "null null".
                        textView4.setText(String.format("%s %s", Arrays.copyOf(new Object[]{birthday, customer5 != null ? customer5.getGender() : null}, 2)));
                        TextView textView5 = backBinding.sNumber;
                        SwissPassMobileDataCard card = securityElement2.getCard$SwissPassClient_mobileRelease();
                        textView5.setText(card != null ? card.getSNumber() : null);
                    }
                    SwissPassMobileManager swissPassMobileManager2 = SwissPassMobileManager.INSTANCE;
                    VirtualCard virtualCard2 = customerData.virtualCardId;
                    swissPassMobileManager2.getClass();
                    // scaleBitmapToView runs whenever the check passes, even without a new bitmap,
                    // refitting whatever setBitmap assigned above.
                    if (SwissPassMobileManager.hasCardAndElement(securityElement2, virtualCard2)) {
                        Bitmap bitmap2 = customerData.sNumberQrBitmap;
                        if (bitmap2 != null) {
                            backBinding.qrcodeImage.setImageBitmap(bitmap2);
                        }
                        swissPassMobileBackView.scaleBitmapToView();
                    }
                    // (the back's parent is this SwissPassMobileView too)
                    SwissPassMobileView backHost = swissPassMobileView;
                    if (backHost != null) {
                        backHost.setDotsVisible(customerData.swissPassAvailable);
                    }
                    // The back logs through a logger obtained on each call, the front through a
                    // static one.
                    LoggerFactory.getLogger(SwissPassMobileBackView.class).info("show back customer data");
                }
                // Unit is returned on every binding path, including the one for null data.
                return unit;
        }
    }

    /**
     * mode is the second argument; any int is accepted.
     */
    public CustomerDataBinder(SwissPassMobileView swissPassMobileView, int i) {
        this.mode = i;
        this.view = swissPassMobileView;
    }
}
