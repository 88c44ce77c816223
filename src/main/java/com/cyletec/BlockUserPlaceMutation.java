/*
 * Builds the GraphQL mutation text that blocks a user place by id and hands it to the superclass
 * constructor. The query also asks for the place's full field set in the reply: address, detection
 * radius, block details, point of interest and labels.
 */
package com.cyletec;

public class BlockUserPlaceMutation extends PlaceQueryFormatter {
  public BlockUserPlaceMutation(String id, BlockDetails blockDetails) {
    super(
        StringUtils.appendAndBuild(
            StringUtils.newBuilder(
                "mutation{blockUserPlace(id: \"", escapeString(id), "\",userPlaceBlockDetails:"),
                formatBlockDetails(blockDetails),
            "){id lat lon name address{street streetNumber locality adminAreaLevel1 adminAreaLevel2 country postalCode} timezone source placeDetectionDetails{radius} blockDetails{reason timestamp} poi{sourceName sourceId type categories} labels}}"));
  }

  // Escapes backslashes and quotes so the value stays inside its string literal.
  private static String escapeString(String value) {
    if (value == null) {
      return null;
    }
    return value.replace("\\", "\\\\").replace("\"", "\\\"");
  }

  /**
   * Renders the details as an inline object with the reason as a JSON string and the time in epoch
   * milliseconds. For example, a timestamp one second after the epoch is written as
   * timestamp:1000.
   */
  private static String formatBlockDetails(BlockDetails blockDetails) {
    return "{reason:"
        + EnumConverter.toJsonString(blockDetails.getReason())
        + ",timestamp:"
        + blockDetails.getTimestamp().toEpochMilli()
        + "}";
  }
}
