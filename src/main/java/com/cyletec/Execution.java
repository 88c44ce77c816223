/*
 * Immutable value class for an execution record of threads, an exception, app exit information, a
 * signal and binaries, with equals, hashCode and toString over all five. threads, exception and
 * appExitInfo may be null and are compared and hashed in a null-tolerant way. signal and binaries
 * are dereferenced directly.
 */
package com.cyletec;

import java.util.List;

public final class Execution extends hn1
{
    public final List $threads$;
    public final dn1 $exception$;
    public final vm1 $appExitInfo$;
    public final m00 $signal$;
    public final List $binaries$;

    public Execution(List $threads, l00 $exception, vm1 $appExitInfo, m00 $signal, List $binaries)
    {
        this.$threads$ = $threads;
        this.$exception$ = $exception;
        this.$appExitInfo$ = $appExitInfo;
        this.$signal$ = $signal;
        this.$binaries$ = $binaries;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof hn1))
        {
            return false;
        }
        hn1 $other = (hn1) o;
        List $threads = $threads$;
        // Two nulls count as equal; a null on only one side makes the objects unequal.
        if ($threads == null ? ((Execution) $other).$threads$ != null : !$threads.equals(((Execution) $other).$threads$))
        {
            return false;
        }
        dn1 $exception = $exception$;
        if ($exception == null ? ((Execution) $other).$exception$ != null : !$exception.equals(((Execution) $other).$exception$))
        {
            return false;
        }
        vm1 $appExitInfo = $appExitInfo$;
        if ($appExitInfo == null ? ((Execution) $other).$appExitInfo$ != null : !$appExitInfo.equals(((Execution) $other).$appExitInfo$))
        {
            return false;
        }
        Execution $execution = (Execution) $other;
        m00 $signal = $execution.$signal$;
        return this.$signal$.equals($signal) && $binaries$.equals($execution.$binaries$);
    }

    @Override
    public final int hashCode()
    {
        List $threads = $threads$;
        // Alternates between XOR-ing in a field hash and multiplying by 1000003, and a null field
        // contributes 0. For example, when all three nullable fields are null, the value before
        // signal is 1000003 to the fourth power in wrapping int arithmetic.
        int $hashEven = 1000003 * (1000003 ^ ($threads == null ? 0 : $threads.hashCode()));
        dn1 $exception = $exception$;
        int $hashOdd = 1000003 * ($hashEven ^ ($exception == null ? 0 : $exception.hashCode()));
        vm1 $appExitInfo = $appExitInfo$;
        $hashOdd = 1000003 * ($hashOdd ^ ($appExitInfo == null ? 0 : $appExitInfo.hashCode()));
        $hashEven = $hashOdd ^ $signal$.hashCode();
        // * binds tighter than ^, so the binaries hash is XOR-ed in after the final multiply, not
        // multiplied.
        return 1000003 * $hashEven ^ $binaries$.hashCode();
    }

    @Override
    public final String toString()
    {
        final StringBuilder stringBuilder = new StringBuilder("Execution{threads=");
        stringBuilder.append($threads$);
        stringBuilder.append(", exception=");
        stringBuilder.append($exception$);
        stringBuilder.append(", appExitInfo=");
        stringBuilder.append($appExitInfo$);
        stringBuilder.append(", signal=");
        stringBuilder.append($signal$);
        stringBuilder.append(", binaries=");
        return PrimitiveHelpers.appendList(stringBuilder, $binaries$, "}");
    }
}
