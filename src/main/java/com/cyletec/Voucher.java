package com.cyletec;

import java.time.Instant;
import java.util.Arrays;
import java.util.Objects;

/**
 * Stand-in written from its callers: the stored voucher of an offer nudge (Room table `voucher`:
 * id, image, validUntil). getExpiresAt/getExpiration are the other versions' names of validUntil.
 */
public final class Voucher {
    private final String id;
    private final byte[] image;
    private final Instant validUntil;

    public Voucher(String id, byte[] image, Instant validUntil) {
        this.id = id;
        this.image = image;
        this.validUntil = validUntil;
    }

    public String getId() {
        return id;
    }

    public byte[] getImage() {
        return image;
    }

    public Instant getValidUntil() {
        return validUntil;
    }

    public Instant getExpiresAt() {
        return validUntil;
    }

    public Instant getExpiration() {
        return validUntil;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Voucher)) return false;
        Voucher other = (Voucher) o;
        return Objects.equals(id, other.id) && Arrays.equals(image, other.image)
                && Objects.equals(validUntil, other.validUntil);
    }

    @Override
    public int hashCode() {
        return (Objects.hash(id, validUntil) * 31) + Arrays.hashCode(image);
    }
}
