/*
 * Builds a CustomerData snapshot for a SwissPass card. It decodes the card photo, signs a
 * time-stamped token payload into a QR code, and renders the card number both as a QR code and as
 * a Code 128 barcode. The constructor wires in the singleton manager and a cold flow built by
 * BarcodeRenewalCoroutine with this scope, so no work runs until that flow is collected.
 * buildCustomerData reads the virtual card, the security element and the stored carrier id through
 * the manager. Each image step fails on its own: a failed step leaves its bitmap null and the
 * others still run.
 */
package com.cyletec;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.Encoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import ch.sbb.spc.SwissPassMobileImage;
import ch.sbb.spc.SwissPassMobileSecurityElement;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class BarcodeRenewalScope {

    public static final Logger LOGGER = LoggerFactory.getLogger(BarcodeRenewalScope.class);

    public final Flow flow;
    public final SwissPassMobileManager manager;
    /** The JPEG start-of-image marker (FF D8) that a card photo must begin with. */
    public static final byte[] JPEG_HEADER = {-1, -40};

    public BarcodeRenewalScope() {
        SwissPassMobileManager manager = SwissPassMobileManager.INSTANCE;
        this.manager = manager;

        this.flow = FlowKt.flow(BarcodeRenewalCoroutine.INSTANCE.renewCustomerData(this));
    }

    public final CustomerData buildCustomerData(SwissPassMobileSecurityElement securityElement) {
        // A null element yields an empty CustomerData without touching the manager or the storage.
        if (securityElement == null) {
            return new CustomerData();
        }

        VirtualCard virtualCard = manager.loadVirtualCard();
        // The card counts as available only when the card and the element both exist, the element
        // has not expired, and a card number can be derived from them.
        boolean isCardAvailable = SwissPassMobileManager.hasCardAndElement(securityElement, virtualCard)
                && !SwissPassMobileManager.isSecurityElementExpired(securityElement)
                && SwissPassMobileManager.getCardNumber(securityElement, virtualCard).length() != 0;

        // The stored element is reloaded from the manager and handed to CustomerData, while the
        // passed-in element drives the photo, token and card number below.
        SwissPassMobileSecurityElement resolvedSecurityElement = manager.loadSecurityElement();

        SwissPassMobileImage photo = securityElement.getPhoto$SwissPassClient_mobileRelease();
        CharSequence photoData = photo != null ? photo.getPhotoData() : null;
        Bitmap photoBitmap = null;
        if (photoData != null) {
            // The photo string is cut at each '=' and only the text before the first '=' is
            // decoded, which strips Base64 padding; for example "AAAA==" splits into "AAAA", "",
            // "" and "AAAA" is decoded.
            Pattern pattern = Pattern.compile("=");
            pattern.getClass();
            StringsKt.requireNonNegativeLimit(0);
            Matcher matcher = pattern.matcher(photoData);
            List split;
            // With no '=' the whole string is one part; an empty photo string gives a single empty
            // part, which the trailing-empty pass removes, so no photo is decoded.
            if (!matcher.find()) {
                split = CollectionsKt.listOf(photoData.toString());
            } else {
                ArrayList parts = new ArrayList(10);
                int lastEnd = 0;
                do {
                    parts.add(photoData.subSequence(lastEnd, matcher.start()).toString());
                    lastEnd = matcher.end();
                } while (matcher.find());
                parts.add(photoData.subSequence(lastEnd, photoData.length()).toString());
                split = parts;
            }

            // drop trailing empty parts
            Collection selected = null;
            if (!split.isEmpty()) {
                ListIterator iterator = split.listIterator(split.size());
                while (iterator.hasPrevious()) {
                    if (((String) iterator.previous()).length() != 0) {
                        // nextIndex() here is the index of the last non-empty part, so taking that
                        // count plus one from the end keeps everything from the start through that
                        // part; for "AAAA", "", "" that leaves one element.
                        selected = CollectionsKt.takeLast(split, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            if (selected == null) {
                selected = CollectionsKt.emptyList();
            }

            // Flag 1 is Base64.NO_PADDING, which matches the padding removed by the split.
            byte[] imageBytes = selected.isEmpty() ? null : Base64.decode(((String[]) selected.toArray(new String[0]))[0], 1);
            if (imageBytes != null) {
                // If the bytes don't start with the JPEG header, the photo stays null.
                byte[] prefix = JPEG_HEADER;
                boolean sharedPrefix = true;
                int i = 0;
                int length = prefix.length;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    if (imageBytes[i] != prefix[i]) {
                        sharedPrefix = false;
                        break;
                    }
                    i++;
                }
                // only photos with the expected header are decoded; a missing end marker (FF D9) is appended
                if (sharedPrefix) {
                    // Example: bytes FF D8 ... 12 34 lack the end marker, so a copy two bytes
                    // longer gets FF D9 appended before decoding; bytes already ending in FF D9
                    // are decoded unchanged.
                    if (imageBytes.length < 2 || imageBytes[imageBytes.length - 2] != -1 || imageBytes[imageBytes.length - 1] != -39) {
                        byte[] normalizedBytes = Arrays.copyOf(imageBytes, imageBytes.length + 2);
                        normalizedBytes[imageBytes.length] = -1;
                        normalizedBytes[imageBytes.length + 1] = -39;
                        photoBitmap = BitmapFactory.decodeByteArray(normalizedBytes, 0, normalizedBytes.length);
                    } else {
                        photoBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                    }
                }
            }
        }

        SwissPassStorage storage = manager.storage;
        storage.getClass();
        CarrierId carrierId;
        // Reading and decrypting the carrier id holds the storage object's lock, so it cannot
        // interleave with other code synchronized on the same storage.
        synchronized (storage) {
            String encryptedCarrierId = storage.prefs.getString("default_user" + SwissPassStorage.carrierIdKey, null);
            // No stored value means no carrier id at all, which later skips the signed QR code.
            if (encryptedCarrierId == null || encryptedCarrierId.length() == 0) {
                carrierId = null;
            } else {
                try {
                    // Without a key store the carrier id is an empty holder rather than null; its
                    // null value still blocks the QR code below.
                    if (!storage.isKeyStoreAvailable()) {
                        SwissPassStorage.LOGGER.error("KeyStore not available, cannot load carrierid");
                        carrierId = new CarrierId(null);
                    } else {
                        carrierId = new CarrierId(storage.getEncryption().decrypt(encryptedCarrierId, storage.storeKey));
                    }
                } catch (SecurityException e) {
                    SwissPassStorage.LOGGER.error("Could not decrypt carrierId: message: " + e.getMessage() + ", cause: " + e.getCause(), e);
                    // A decryption failure wipes the stored SwissPass data through resetSwissPass
                    // before falling back to an empty carrier id.
                    storage.resetSwissPass();
                    carrierId = new CarrierId(null);
                }
            }
        }

        // The current time goes into the payload, so each call produces a different QR code.
        long timestamp = System.currentTimeMillis();
        String qrCodeString = "";
        String token = securityElement.getToken();
        // The signed QR code needs a non-empty token, a non-empty card id and a carrier id with a
        // non-empty value; if any is missing, qrCodeString stays empty and no QR bitmap is built.
        if (token != null && token.length() != 0) {
            String cardId = virtualCard.getId();
            if (cardId != null && cardId.length() != 0 && carrierId != null) {
                String carrier = carrierId.getValue();
                if (carrier != null && carrier.length() != 0) {
                    try {
                        // the last entry takes the decoded token below
                        byte[][] payload = {
                                new byte[]{1},
                                virtualCard.getId().getBytes(StandardCharsets.UTF_8),
                                ByteBuffer.allocate(8).putLong(timestamp).array(),
                                null
                        };
                        String tokenPayload = securityElement.getToken();
                        Charset charset = Charset.forName("UTF-8");
                        charset.getClass();
                        byte[] tokenBytes = tokenPayload.getBytes(charset);
                        tokenBytes.getClass();
                        // The token is held as Base64 text, so it is decoded with DEFAULT flags
                        // (0) before it joins the payload.
                        payload[3] = Base64.decode(tokenBytes, 0);
                        byte[] concatenated = CryptoFactory.concat(payload);
                        byte[][] signedData = new byte[2][];
                        signedData[0] = concatenated;
                        byte[] carrierBytes = carrierId.getValue().getBytes(StandardCharsets.UTF_8);
                        carrierBytes.getClass();
                        // The signature comes from hmacSha1 over the joined payload and the
                        // carrier id's UTF-8 bytes, which ties the code to this carrier id.
                        byte[] hash = SwissPassMobileManager.hmacSha1(concatenated, carrierBytes);
                        hash.getClass();
                        signedData[1] = hash;
                        // The QR text is the payload followed by the HMAC-SHA1 hash, encoded as
                        // Base64 with NO_WRAP (flag 2), so it carries no line breaks.
                        String encoded = Base64.encodeToString(CryptoFactory.concat(signedData), 2);
                        encoded.getClass();
                        qrCodeString = encoded;
                    } catch (IOException e) {
                        SwissPassMobileManager.LOGGER.error("getQRCodeString failed message: " + e.getMessage() + ", cause: " + e.getCause(), e);
                    }
                }
            }
        }

        Bitmap qrBitmap = null;
        if (qrCodeString.length() != 0) {
            try {
                // Both QR codes use error-correction level M; a WriterException is only logged and
                // leaves that bitmap null.
                qrBitmap = SwissPassMobileManager.qrCodeToBitmap(Encoder.encode(qrCodeString, ErrorCorrectionLevel.M, null));
            } catch (WriterException e) {
                SwissPassMobileManager.LOGGER.error("Failed to create Bitmap message: " + e.getMessage() + ", cause: " + e.getCause(), e);
            }
        }

        // The card number is appended to a fixed URL prefix and encoded as a QR code of its own.
        String cardNumber = StringUtils.concat("http://c.example?S=", SwissPassMobileManager.getCardNumber(securityElement, virtualCard));
        Bitmap cardNumberQrBitmap = null;
        // longer than the bare prefix, i.e. a card number was appended
        if (cardNumber.length() > 19) {
            try {
                cardNumberQrBitmap = SwissPassMobileManager.qrCodeToBitmap(Encoder.encode(cardNumber, ErrorCorrectionLevel.M, null));
            } catch (WriterException e) {
                SwissPassMobileManager.LOGGER.error("Failed to create Bitmap message: " + e.getMessage() + ", cause: " + e.getCause(), e);
            }
        }

        Bitmap barcodeBitmap = null;
        // The Code 128 barcode uses the bare card number and is skipped when none can be derived.
        String cardNumber2 = SwissPassMobileManager.getCardNumber(securityElement, virtualCard);
        if (cardNumber2.length() != 0) {
            try {
                if (false) {
                    throw (WriterException) null;
                }
                HashMap parameters = new HashMap(1);
                parameters.put(EncodeHintType.CHARACTER_SET, "ISO-8859-1");
                // The writer is asked for a 128 by 50 matrix, and the pixel buffer below mirrors
                // exactly that size.
                BitMatrix matrix = new Code128Writer().encode(cardNumber2, BarcodeFormat.CODE_128, 128, 50, parameters);
                // 6400 is 128 times 50; pixels are stored row by row, so pixel (x, y) sits at y *
                // 128 + x and is set to opaque black for a bar and opaque white otherwise.
                int[] pixels = new int[6400];
                for (int y = 0; y < 50; y++) {
                    int offset = y * 128;
                    for (int x = 0; x < 128; x++) {
                        pixels[offset + x] = matrix.get(x, y) ? -16777216 : -1;
                    }
                }
                barcodeBitmap = Bitmap.createBitmap(128, 50, Bitmap.Config.ARGB_8888);
                barcodeBitmap.getClass();
                // Stride 128 equals the width, so each run of 128 entries becomes one bitmap row.
                barcodeBitmap.setPixels(pixels, 0, 128, 0, 0, 128, 50);
            } catch (WriterException e) {
                SwissPassMobileManager.LOGGER.error("Failed to create Bitmap message: " + e.getMessage() + ", cause: " + e.getCause(), e);
            }
        }

        return new CustomerData(resolvedSecurityElement, virtualCard, photoBitmap, qrBitmap, cardNumberQrBitmap, barcodeBitmap, isCardAvailable);
    }
}
