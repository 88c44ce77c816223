package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.services.tracking.domain.FareType

/**
 * Matching is exact and case-sensitive; any unlisted text, including an empty string, yields
 * FareType.full.
 */
fun String.toFareType(): FareType {
  // display names per language, mapped back to their fare type
  val fareTypeToDisplayNamesMap = mapOf(
    FareType.full to listOf(
      "Vol tarief", // NL,
      "Full fare", // EN,
      "Vollpreis", // DE,
      "Plein tarif", // FR,
      "Prezzo intero", // IT
    ),
    FareType.reduced to listOf(
      "Verminderd tarief", // NL,
      "Reduced fare", // EN,
      "Ermässigt", // DE,
      "Tarif réduit", // FR,
      "Prezzo ridotto", // IT
    ),
    FareType.child to listOf(
      "Kind tarief", // NL,
      "Child fare", // EN,
      "Kind", // DE,
      "Tarif enfant", // FR,
      "Tariffa bambini", // IT
    ),
    FareType.youth to listOf(
      "Youth ticket", // NL,
      "Youth ticket", // EN,
      "Jugendticket", // DE,
      "Tarif jeune", // FR,
      "Tariffa giovani", // IT
    ),
    FareType.senior to listOf(
      "Senior tarief", // NL,
      "Senior fare", // EN,
      "Seniorentarif", // DE,
      "Tarifs seniors", // FR,
      "Tariffa senior", // IT
    ),
  )

  // mapOf keeps insertion order, so a name listed under two fare types resolves to the earlier
  // one.
  return fareTypeToDisplayNamesMap.entries
    .find { (_, value) -> value.contains(this) }
    ?.key ?: FareType.full
}
