/*
 * Renders customer data onto a three-part card view whenever an observed value changes: first the
 * name fields, then the front with photo and QR image, then the back with customer number, two
 * grouped numbers, barcode and a second QR image. Each part checks on its own whether the data
 * carries a security element, and without one it clears its fields or shows its error state. Both
 * QR images pass the same gate: the manager's check of the security element with the virtual card,
 * then the update scheduler, whose true result shows the error state in place of the image.
 */
package com.cyletec;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import ch.sbb.spc.SwissPassMobileCardBackView;
import ch.sbb.spc.SwissPassMobileCardFrontView;
import ch.sbb.spc.SwissPassMobileCardView;
import ch.sbb.spc.SwissPassMobileData;
import ch.sbb.spc.SwissPassMobileDataCard;
import ch.sbb.spc.SwissPassMobileSecurityElement;
import ch.sbb.spc.SwissPassMobileSettings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class CardViewObserver implements ValueObserver {

    /**
     * onChanged has only a default branch, so every kind value renders the same way.
     */
    public final int kind;
    public final Object target;

    public CardViewObserver(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object data) {
        Object target = this.target;
        switch (kind) {
            default: {
                SwissPassMobileCardView view = (SwissPassMobileCardView) target;
                // The value must be a CustomerData or null, and null is handled like data without
                // a security element.
                CustomerData customerData = (CustomerData) data;
                SwissPassMobileCardViewBinding binding = view.binding;

                SwissPassMobileSecurityElement securityElement = null;
                // Without a security element the three name fields are set to null, which empties
                // them.
                if (!((customerData != null ? customerData.securityElement : null) != null)) {
                    binding.lastname.setText(null);
                    binding.firstname.setText(null);
                    binding.birthdayGender.setText(null);
                } else {
                    SwissPassMobileData customer =
                            customerData.securityElement.getCustomer();
                    // A present element with no customer leaves the name fields showing whatever
                    // they held before.
                    if (customer != null) {
                        binding.lastname.setText(customer.getLastname());
                        binding.firstname.setText(customer.getFirstname());
                        binding.birthdayGender.setText(String.format("", customer.getBirthday(),
                                customer.getGender()));
                    }
                }

                SwissPassMobileCardFrontView frontView =
                        binding.front;

                SwissPassMobileCardFrontBinding fBinding = frontView.binding;

                // Error state with flags (true, false) when there is no element; the photo and QR
                // image are then not touched.
                if (!((customerData != null ? customerData.securityElement : null) != null)) {
                    frontView.showErrorState(true, false);
                } else {
                    securityElement = customerData.securityElement;
                    Bitmap bitmap = customerData.customerBitmap;
                    // Without a photo the image view keeps its current drawable and visibility;
                    // with one, it is shown (0 is View.VISIBLE) with corners rounded by the
                    // customer_image_corner_radius dimension.
                    if (bitmap != null) {
                        RoundedBitmapDrawable d = RoundedBitmapDrawableFactory.create(frontView.getResources(), bitmap);
                        d.setCornerRadius(frontView.getResources().getDimension(ch.sbb.mobile.android.vnext.R.dimen.customer_image_corner_radius));
                        fBinding.cardCustomerImage.setImageDrawable(d);
                        fBinding.cardCustomerImage.setVisibility(0);
                    }

                    SwissPassMobileManager validator = SwissPassMobileManager.INSTANCE;
                    SwissPassMobileSecurityElement se = securityElement;
                    validator.getClass();
                    // Failing the manager's check gives the (false, true) error state; passing it
                    // with no QR bitmap leaves the QR area unchanged.
                    if (SwissPassMobileManager.hasCardAndElement(se,
                            customerData.virtualCardId)) {
                        bitmap = customerData.qrBitmap;
                        if (bitmap != null) {
                            Context context = frontView.getContext();
                            SwissPassMobileSettings settings = SwissPassMobileManager.INSTANCE.getSettings();
                            // Settings must be set on the manager before any card is rendered,
                            // otherwise Kotlin's UninitializedPropertyAccessException is thrown
                            // and the throw null after it is never reached.
                            if (settings == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("settings");
                                throw null;
                            }
                            // The (false, true) error state is also used when the scheduler
                            // returns true; only a false result hides the QR error view (8 is
                            // View.GONE) and shows the QR image.
                            if (SwissPassUpdateScheduler.scheduleUpdateNow(context,
                                    settings, securityElement, false)) {
                                frontView.showErrorState(false, true);
                            } else {
                                fBinding.cardQrcodeError.setVisibility(8);
                                fBinding.cardQrcode.setVisibility(0);
                                fBinding.cardQrcode.setImageBitmap(bitmap);
                            }
                        }
                    } else {
                        frontView.showErrorState(false, true);
                    }

                    SwissPassMobileCardFrontView.logger.info("show front customer data");
                }

                SwissPassMobileCardBackView backView =
                        binding.back;

                SwissPassMobileCardBackBinding bkBinding = backView.binding;

                if (!((customerData != null ? customerData.securityElement : null) != null)) {
                    backView.showErrorState(true, false);
                } else {
                    securityElement = customerData.securityElement;
                    VirtualCard card = customerData.virtualCardId;

                    SwissPassMobileData customer =
                            securityElement.getCustomer();
                    // The customer number is written only when a customer exists, so otherwise the
                    // previous number stays.
                    if (customer != null) {
                        bkBinding.customerNumber.setText(customer.getCustomerNumber());
                    }

                    // The label and value are shown only while the security element has a card,
                    // and are hidden with View.GONE otherwise.
                    if (securityElement.getCard$SwissPassClient_mobileRelease() != null) {
                        bkBinding.sNumberLabel.setVisibility(0);
                        bkBinding.sNumber.setVisibility(0);

                        SwissPassMobileDataCard mobileCard =
                                securityElement.getCard$SwissPassClient_mobileRelease();

                        String sNumber = mobileCard.getSNumber();
                        // Throws NullPointerException for a null number before chunking.
                        sNumber.getClass();
                        Iterable groups = StringsKt.chunked(sNumber, 3);
                        // Groups of three joined by dashes, with limit -1 so the "..." truncation
                        // never applies: "123456789" shows as "123-456-789" and "12345" as
                        // "123-45".
                        bkBinding.sNumber.setText(CollectionsKt.joinToString(groups, "-", "", "", -1, "...", null));
                    } else {
                        bkBinding.sNumberLabel.setVisibility(8);
                        bkBinding.sNumber.setVisibility(8);
                    }

                    // The virtual card id is formatted the same way, and its label and value are
                    // hidden when the card or its id is null.
                    if ((card != null ? card.getId() : null) != null) {
                        bkBinding.mNumberLabel.setVisibility(0);
                        bkBinding.mNumber.setVisibility(0);

                        String cardId = card.getId();
                        cardId.getClass();
                        Iterable groups = StringsKt.chunked(cardId, 3);
                        bkBinding.mNumber.setText(CollectionsKt.joinToString(groups, "-", "", "", -1, "...", null));
                    } else {
                        bkBinding.mNumberLabel.setVisibility(8);
                        bkBinding.mNumber.setVisibility(8);
                    }

                    SwissPassMobileManager validator = SwissPassMobileManager.INSTANCE;
                    SwissPassMobileSecurityElement se = securityElement;
                    validator.getClass();
                    // Same check as the front, with the card from virtualCardId; the barcode is
                    // shown only when the check passes and a barcode bitmap exists.
                    if (SwissPassMobileManager.hasCardAndElement(se, card)) {
                        Bitmap barcode = customerData.barcodeBitmap;
                        if (barcode != null) {
                            bkBinding.barcodeImage.setImageBitmap(barcode);
                            bkBinding.barcodeImageContainer.setVisibility(0);
                        }
                        Bitmap sNumberBitmap = customerData.sNumberQrBitmap;
                        if (sNumberBitmap != null) {
                            Context context = backView.getContext();
                            SwissPassMobileSettings settings = SwissPassMobileManager.INSTANCE.getSettings();
                            if (settings == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("settings");
                                throw null;
                            }
                            // Mirrors the front: a true scheduler result shows the error state
                            // instead of the second QR image.
                            if (SwissPassUpdateScheduler.scheduleUpdateNow(context,
                                    settings, securityElement, false)) {
                                backView.showErrorState(false, true);
                            } else {
                                bkBinding.cardQrcodeError.setVisibility(8);
                                bkBinding.qrcodeImage.setVisibility(0);
                                bkBinding.qrcodeImage.setImageBitmap(sNumberBitmap);
                            }
                        }
                    } else {
                        backView.showErrorState(false, true);
                    }

                    SwissPassMobileCardBackView.logger.info("show front customer data");
                }
                break;
            }
        }
    }
}
