/*
 * Type substitution that maps a DataSource3 key to its source projection. It widens star
 * projections to an out-variance projection of the source's type.
 */
package com.cyletec;

public final class yo0 extends TypeKeySubstitution {

    @Override
    public final TypeProjection get(TypeAliasScope key) {
        DataSource3 dataSource3;
        // Rejects a null key with a NullPointerException.
        key.getClass();
        if (key instanceof DataSource3) {
            dataSource3 = (DataSource3) key;
        } else {
            dataSource3 = null;
        }
        // Keys of any other type have no substitution, so null is returned.
        if (dataSource3 == null) {
            return null;
        }
        if (dataSource3.getSource().isStarProjection()) {
            return new FixedTypeProjection(dataSource3.getSource().getType(), Variance.OUT_VARIANCE);
        }
        return dataSource3.getSource();
    }
}
