/*
 * Lists the two fare types and maps strings to them case-insensitively, falling back to HALF.
 */
package ch.sbb.mobile.android.vnext.ticketing.common.models;

public enum Fare
{
    HALF(new String[]{"HALF"}),
    FULL (new String[]{"FULL"});

    private final String[] names;

    Fare(String... name)
    {
        this.names = name == null ? new String[0] : name;
    }

    /**
     * Null becomes empty and the input is upper-cased. For example, "full" gives FULL, while null,
     * "" or any unknown text gives HALF.
     */
    public static Fare fromString(String fareString)
    {
        if (fareString == null) fareString = "";

        fareString = fareString.toUpperCase();

        for (Fare fare: values())
        {
            for (String fareLiteral: fare.names)
            {
                if (fareLiteral.equals(fareString))
                {
                    return fare;
                }
            }
        }

        return HALF;
    }
}
