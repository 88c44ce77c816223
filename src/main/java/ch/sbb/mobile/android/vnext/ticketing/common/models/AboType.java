/*
 * Maps a backend subscription type plus a travel class to the app's subscription enum.
 */
package ch.sbb.mobile.android.vnext.ticketing.common.models;

public enum AboType
{
    KEINS("KEINS") ,
    HALBTAX("HALBTAX") ,
    GA_ZWEITE("GA_ZWEITE") ,
    GA_ERSTE("GA_ERSTE");

    private final String mName;

    AboType( final String name )
    {
        mName = name;
    }

    public String getName()
    {
        return "";
    }

    /**
     * HALBTAX maps regardless of class. GA splits into GA_ZWEITE or GA_ERSTE by class, and any
     * other combination, such as GA with a null class, yields KEINS.
     */
    public static AboType fromBackend(
            final BackendAboType aboType ,
            final TravelClass travelClass )
    {

        if ( aboType == BackendAboType.HALBTAX )
        {
            return HALBTAX;
        }

        if ( aboType == BackendAboType.GA && travelClass == TravelClass.SECOND )
        {
            return GA_ZWEITE;
        }
        else if ( aboType == BackendAboType.GA && travelClass == TravelClass.FIRST )
        {
            return GA_ERSTE;
        }

        return KEINS;

    }
}
