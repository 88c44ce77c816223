package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.ArgumentChecker
import com.cyletec.BundleUtils
import com.cyletec.NullValueErrors
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zz5

/**
 * Generated JsonAdapter for [RefundItemSubjectDto].
 */
public class RefundItemSubjectDtoJsonAdapter(
    moshi: zz5
) : ao4<RefundItemSubjectDto>() {
  /**
   * Positions match the branches in a(): "name" is 0, "type" is 1 and "quantity" is 2.
   */
  private val options: tl7 = tl7.A("name", 
      "type", "quantity")

  private val nameAdapter: ao4<String> = moshi.b(String::class.java, emptySet(),
      "name")

  private val typeAdapter: ao4<RefundItemSubjectType> =
      moshi.b(RefundItemSubjectType::class.java, emptySet(), "type")

  /**
   * The boxed Integer type lets quantity decode as null.
   */
  private val nullableIntAdapter: ao4<Int?> = moshi.b(Int::class.javaObjectType,
      emptySet(), "quantity")

  override fun a(reader: fp4): RefundItemSubjectDto? {
    var name: String? = null
	
    var type: RefundItemSubjectType? = null
	
    var quantity: Int? = null
	reader.d()
    var errorMessages: Set<String> = emptySet()
	// These flags separate an explicit null, already reported in the loop, from an absent key,
	// which is reported after the loop.
	var nameWasNull = false
	var typeWasNull = false
	while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          val value = nameAdapter.a(reader)
          if (value == null) {
            errorMessages =
          		  BundleUtils.errorSetWithMessage("name", "name", reader, errorMessages)
            nameWasNull = true
          } else {
            name = value
          }
        }
        1 -> {
          val value = typeAdapter.a(reader)
          if (value == null) {
            errorMessages =
          		  BundleUtils.errorSetWithMessage("type", "type", reader, errorMessages)
            typeWasNull = true
          } else {
            type = value
          }
        }
        2 -> {
          quantity = nullableIntAdapter.a(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()
    // Both required fields are checked, so a single failure message can list every problem at
    // once.
    if (!nameWasNull && name == null) {
      errorMessages = BundleUtils.errorSetFromMessage("name", "name", reader, errorMessages)
    }
	if (!typeWasNull && type == null) {
      errorMessages = BundleUtils.errorSetFromMessage("type", "type", reader, errorMessages)
    }

    // name!! and type!! are reached only when no errors were collected, meaning both were read as
    // non-null.
    val result = if (errorMessages.isEmpty()) RefundItemSubjectDto(
        name = name!!,
        type = type!!,
        quantity = quantity
    ) else {
        ArgumentChecker.fail(errorMessages.joinToString("\n"))
        null
    }
    return result
  }

  override fun f(writer: wp4, value: RefundItemSubjectDto?) {
    if (value == null) {
      NullValueErrors.throwNullValue()
      return
    }
    writer.d()
	
    writer.g("name")
	nameAdapter.f(writer, value.name)
	
    writer.g("type")
	typeAdapter.f(writer, value.type)
	
    writer.g("quantity")
	nullableIntAdapter.f(writer, value.quantity)
	writer.f()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RefundItemSubjectDto)"
}
