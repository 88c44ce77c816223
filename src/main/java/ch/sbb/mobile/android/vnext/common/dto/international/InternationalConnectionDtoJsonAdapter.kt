package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.explore.ExploreTags
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.io.IOException

class InternationalConnectionDtoJsonAdapter(moshi: zz5) : ao4() {
  /**
   * The index of each name here is the branch number in the when below, so reordering this list
   * means renumbering those branches.
   */
  private val options: tl7 = tl7.A(
      "tripId",
      "duration",
      "localizedDescription",
      "segments",
      "offer",
      "exploreTags"
  )

  private val tripIdAdapter: ao4 = moshi.b(String::class.java, emptySet(),
      "tripId")

  private val durationAdapter: ao4 =
      moshi.b(InternationalDurationDto::class.java, emptySet(),
          "duration")

  private val localizedDescriptionAdapter: ao4 = moshi.b(String::class.java, emptySet(),
      "localizedDescription")

  private val segmentsAdapter: ao4 =
      moshi.b(
      fuf.l(List::class.java, InternationalConnectionSectionDto::class.java),
      emptySet(), "segments")

  private val offerAdapter: ao4 =
      moshi.b(InternationalOfferDto::class.java, emptySet(), "offer")

  private val exploreTagsAdapter: ao4 =
      moshi.b(fuf.l(List::class.java, ExploreTags::class.java), emptySet(),
      "exploreTags")

  /**
   * Reads one object. For a required property, both an explicit null and an absent name lead to an
   * errors update, and an instance is built only when errors is empty.
   */
  override fun a(reader: fp4): Any? {
    var tripId: String? = null
    var duration: InternationalDurationDto? = null
    var localizedDescription: String? = null
    var segments: List<InternationalConnectionSectionDto>? = null
    var offer: InternationalOfferDto? = null
    var exploreTags: List<ExploreTags?>? = null
    // Problems with required properties are collected here and reported together.
    var errors: Set<*> = emptySet<String>()
    reader.d()
    // These flags mark a required property that arrived as explicit null. The absence checks after
    // the loop then skip it instead of reporting it a second time.
    var tripIdMissing = false
    var durationMissing = false
    var segmentsMissing = false
    var offerMissing = false
    var exploreTagsMissing = false
    while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          val newValue = tripIdAdapter.a(reader)
          if (newValue == null) {
            errors = zs5.D("tripId", "tripId", reader, errors)
            tripIdMissing = true
            continue
          }
          tripId = newValue as String
        }
        1 -> {
          val newValue = durationAdapter.a(reader)
          if (newValue == null) {
            errors = zs5.D("duration", "duration", reader, errors)
            durationMissing = true
            continue
          }
          duration = newValue as InternationalDurationDto
        }
        // localizedDescription is nullable, so a null or absent value is kept as null and never
        // touches errors.
        2 -> localizedDescription = localizedDescriptionAdapter.a(reader) as String?
        3 -> {
          val newValue = segmentsAdapter.a(reader)
          if (newValue == null) {
            errors = zs5.D("segments", "segments", reader, errors)
            segmentsMissing = true
            continue
          }
          @Suppress("UNCHECKED_CAST")
          segments = newValue as List<InternationalConnectionSectionDto>
        }
        4 -> {
          val newValue = offerAdapter.a(reader)
          if (newValue == null) {
            errors = zs5.D("offer", "offer", reader, errors)
            offerMissing = true
            continue
          }
          offer = newValue as InternationalOfferDto
        }
        5 -> {
          val newValue = exploreTagsAdapter.a(reader)
          if (newValue == null) {
            errors = zs5.D("exploreTags", "exploreTags", reader, errors)
            exploreTagsMissing = true
            continue
          }
          @Suppress("UNCHECKED_CAST")
          exploreTags = newValue as List<ExploreTags?>
        }
        -1 -> {
          // A name outside options maps to -1 and leaves every local unchanged.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()
    // Null with no flag set means the name never appeared in the object.
    if (tripIdMissing.not() && tripId == null) {
      errors = zs5.w("tripId", "tripId", reader, errors)
    }
    if (durationMissing.not() && duration == null) {
      errors = zs5.w("duration", "duration", reader, errors)
    }
    if (segmentsMissing.not() && segments == null) {
      errors = zs5.w("segments", "segments", reader, errors)
    }
    if (offerMissing.not() && offer == null) {
      errors = zs5.w("offer", "offer", reader, errors)
    }
    if (exploreTagsMissing.not() && exploreTags == null) {
      errors = zs5.w("exploreTags", "exploreTags", reader, errors)
    }
    // The required arguments use !!, which throws if any of them is still null at this point.
    return if (errors.isEmpty()) {
      InternationalConnectionDto(
          tripId!!,
          duration!!,
          localizedDescription,
          segments!!,
          offer!!,
          exploreTags!!
      )
    } else {
      // Each collected problem becomes one line of the message, and null is returned once this
      // call comes back.
      zn3.u(errors.joinToString("\n"))
      null
    }
  }

  @Throws(IOException::class)
  override fun f(writer: wp4, value_: Any?) {
    // A null value writes nothing to writer and calls sca.b() instead.
    if (value_ == null) {
      sca.b()
      return
    }
    val value = value_ as InternationalConnectionDto
    // All six names are always written in this fixed order, localizedDescription included even
    // when it is null.
    writer.d()
    writer.g("tripId")
    tripIdAdapter.f(writer, value.tripId)
    writer.g("duration")
    durationAdapter.f(writer, value.duration)
    writer.g("localizedDescription")
    localizedDescriptionAdapter.f(writer, value.localizedDescription)
    writer.g("segments")
    segmentsAdapter.f(writer, value.segments)
    writer.g("offer")
    offerAdapter.f(writer, value.offer)
    writer.g("exploreTags")
    exploreTagsAdapter.f(writer, value.exploreTags)
    writer.f()
  }

  override fun toString(): String = "GeneratedJsonAdapter(InternationalConnectionDto)"
}
