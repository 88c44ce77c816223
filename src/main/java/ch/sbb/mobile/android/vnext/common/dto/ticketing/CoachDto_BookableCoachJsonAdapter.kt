package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.ticketing.CoachDto.BookableCoach
import ch.sbb.mobile.android.vnext.common.dto.ticketing.DeckDto.BookableDeckDto
import com.cyletec.ErrorReporter
import com.cyletec.ServiceCallDispatcher
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zs5
import com.cyletec.zz5
import java.io.IOException

/**
 * Generated JSON adapter for [CoachDto.BookableCoach].
 */
class CoachDto_BookableCoachJsonAdapter(factory: zz5) : ao4<BookableCoach>() {
    @JvmField
    val decksAdapter: ao4<List<BookableDeckDto>>
    @JvmField
    val options: tl7 = tl7.A("coachNumber", "roundedEnds", "trainFormationAccessibilityText", "trainFormationType", "decks", "trainFormationServiceAttributes")
    @JvmField
    val roundedEndsAdapter: ao4<RoundedEnds>
    @JvmField
    val stringAdapter: ao4<String>
    @JvmField
    val trainFormationServiceAttributesAdapter: ao4<List<ServiceAttributeType>>
    @JvmField
    val trainFormationTypeAdapter: ao4<TrainFormationType>

    init {
        // One String adapter serves both coachNumber and trainFormationAccessibilityText.
        stringAdapter = factory.b(String::class.java, emptySet<Annotation>(), "coachNumber")
        roundedEndsAdapter = factory.b(RoundedEnds::class.java, emptySet<Annotation>(), "roundedEnds")
        trainFormationTypeAdapter = factory.b(TrainFormationType::class.java, emptySet<Annotation>(), "trainFormationType")
        decksAdapter = factory.b(fuf.l(List::class.java, BookableDeckDto::class.java), emptySet<Annotation>(), "decks")
        trainFormationServiceAttributesAdapter = factory.b(fuf.l(List::class.java, ServiceAttributeType::class.java), emptySet<Annotation>(), "trainFormationServiceAttributes")
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CoachDto.BookableCoach)"
    }

    override fun a(reader: fp4): BookableCoach? {
        reader.d()
        // errors gathers one message per bad field, so every problem in a payload is reported
        // together instead of stopping at the first.
        var errors: Set<String> = emptySet()
        var coachNumberWasNull = false
        var coachNumber: String? = null
        var roundedEnds: RoundedEnds? = null
        var roundedEndsWasNull = false
        var trainFormationAccessibilityText: String? = null
        var trainFormationAccessibilityTextWasNull = false
        var trainFormationType: TrainFormationType? = null
        var trainFormationTypeWasNull = false
        var decks: List<BookableDeckDto>? = null
        var decksWasNull = false
        var trainFormationServiceAttributes: List<ServiceAttributeType>? = null
        var trainFormationServiceAttributesWasNull = false
        while (reader.n()) {
            // Branch numbers follow the order of names in options. Reordering options without the
            // branches would store values in the wrong fields.
            when (reader.Q(this.options)) {
                -1 -> {
                    reader.h0()
                    reader.i0()
                }
                0 -> {
                    val value = this.stringAdapter.a(reader)
                    // An explicit null is recorded here and its flag set, so the check after the
                    // loop does not report the same field again as missing. If a key repeats, the
                    // last non-null value is kept, but an earlier or later null still leaves its
                    // error.
                    if (value == null) {
                        errors = zs5.D("coachNumber", "coachNumber", reader, errors)
                        coachNumberWasNull = true
                    } else {
                        coachNumber = value
                    }
                }
                1 -> {
                    val value = this.roundedEndsAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("roundedEnds", "roundedEnds", reader, errors)
                        roundedEndsWasNull = true
                    } else {
                        roundedEnds = value
                    }
                }
                2 -> {
                    val value = this.stringAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("trainFormationAccessibilityText", "trainFormationAccessibilityText", reader, errors)
                        trainFormationAccessibilityTextWasNull = true
                    } else {
                        trainFormationAccessibilityText = value
                    }
                }
                3 -> {
                    val value = this.trainFormationTypeAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("trainFormationType", "trainFormationType", reader, errors)
                        trainFormationTypeWasNull = true
                    } else {
                        trainFormationType = value
                    }
                }
                4 -> {
                    val value = this.decksAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("decks", "decks", reader, errors)
                        decksWasNull = true
                    } else {
                        decks = value
                    }
                }
                5 -> {
                    val value = this.trainFormationServiceAttributesAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("trainFormationServiceAttributes", "trainFormationServiceAttributes", reader, errors)
                        trainFormationServiceAttributesWasNull = true
                    } else {
                        trainFormationServiceAttributes = value
                    }
                }
            }
        }
        reader.g()
        // Fields that were neither read nor reported as null are missing
        if (!coachNumberWasNull && coachNumber == null) {
            errors = zs5.w("coachNumber", "coachNumber", reader, errors)
        }
        if (!roundedEndsWasNull && roundedEnds == null) {
            errors = zs5.w("roundedEnds", "roundedEnds", reader, errors)
        }
        if (!trainFormationAccessibilityTextWasNull && trainFormationAccessibilityText == null) {
            errors = zs5.w("trainFormationAccessibilityText", "trainFormationAccessibilityText", reader, errors)
        }
        if (!trainFormationTypeWasNull && trainFormationType == null) {
            errors = zs5.w("trainFormationType", "trainFormationType", reader, errors)
        }
        if (!decksWasNull && decks == null) {
            errors = zs5.w("decks", "decks", reader, errors)
        }
        if (!trainFormationServiceAttributesWasNull && trainFormationServiceAttributes == null) {
            errors = zs5.w("trainFormationServiceAttributes", "trainFormationServiceAttributes", reader, errors)
        }
        // The !! calls rely on every absent or null field having added to errors; with errors
        // empty all six values are set.
        if (errors.isEmpty()) {
            return BookableCoach(coachNumber!!, roundedEnds!!, trainFormationAccessibilityText!!, trainFormationType!!, decks!!, trainFormationServiceAttributes!!)
        }
        // Bad input yields a single report with one field per line. If reportMissing returns, the
        // result is null rather than a coach.
        ErrorReporter.reportMissing(errors.joinToString("\n"))
        return null
    }

    @Throws(IOException::class)
    override fun f(writer: wp4, bookableCoach: BookableCoach?) {
        // The return keeps the property reads below from running on a null coach; nothing is
        // written for it.
        if (bookableCoach == null) {
            ServiceCallDispatcher.throwNullValue()
            return
        }
        // All six names are always written, in the same order as options.
        writer.d()
        writer.g("coachNumber")
        this.stringAdapter.f(writer, bookableCoach.coachNumber)
        writer.g("roundedEnds")
        this.roundedEndsAdapter.f(writer, bookableCoach.roundedEnds)
        writer.g("trainFormationAccessibilityText")
        this.stringAdapter.f(writer, bookableCoach.trainFormationAccessibilityText)
        writer.g("trainFormationType")
        this.trainFormationTypeAdapter.f(writer, bookableCoach.trainFormationType)
        writer.g("decks")
        this.decksAdapter.f(writer, bookableCoach.decks)
        writer.g("trainFormationServiceAttributes")
        this.trainFormationServiceAttributesAdapter.f(writer, bookableCoach.trainFormationServiceAttributes)
        writer.f()
    }
}
