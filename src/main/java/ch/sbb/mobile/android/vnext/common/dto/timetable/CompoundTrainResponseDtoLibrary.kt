package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.connectionlist.items.model.ServiceAttribute
import ch.sbb.mobile.android.vnext.common.model.CarType
import ch.sbb.mobile.android.vnext.common.model.WagonDisposition
import com.cyletec.cg5
import com.cyletec.cx0
import com.cyletec.f99
import com.cyletec.j65
import com.cyletec.n92
import com.cyletec.ny0
import com.cyletec.ry9
import com.cyletec.ExceptionThrows
import com.cyletec.wo8
import com.cyletec.wy9

/*
 * CompoundTrainResponseDto.toDisplayModel of another version (its WagonDisposition and
 * ServiceAttribute arguments and the display classes n92, wo8, wy9, cg5, cx0, ry9, j65 stand
 * nowhere; nothing in the tree calls it), moved out of the DTO as it stands; this file stays out
 * of the build.
 */

// Flattens the trains of the first available compound into one wagon list,
// grouping consecutive wagons into direction and boarding-position ranges.
fun CompoundTrainResponseDto.toDisplayModel(legendData: j65): ry9? {

    val wagonDispositions = mutableListOf<n92>()
    val boardingPositions = mutableListOf<wo8>()

    var displayedTrainComponents: MutableList<wy9> = mutableListOf()
    var displayedDirection: String? = null
    var displayedBoardingPosition: String? = null

    // The second compound is consulted only when the first is null or has no trains.
    val compoundTrains = (firstCompoundTrain?.trains ?: secondCompoundTrain?.trains)
    if (compoundTrains == null) {
        ExceptionThrows.illegalArgument("Required value was null.")
        return null
    }

    // Component indices run across all trains. For example, trains with 3 and 2 components
    // give the second train indices 3 and 4, because trainComponentsBefore is 3.
    compoundTrains.forEachIndexed { trainIndex, train ->
        val trainComponentsBefore = compoundTrains
            .filterIndexed { index, _ -> index < trainIndex }
            .sumOf { it.trainComponents.size }
        train.trainComponents.forEachIndexed { compoundComponentIndex, compoundComponent ->
            val compoundComponentRefIndex = compoundComponentIndex + trainComponentsBefore

            // Direction
            if (train.direction != displayedDirection) {
                // A null direction starts no entry, but it still becomes the displayed
                // direction, so later components compare against null.
                train.direction?.let {
                    // A new direction entry begins at the first component of the current
                    // train. Later components of the same train take the else branch.
                    wagonDispositions.add(
                        n92(
                            trainComponentsBefore,
                            trainComponentsBefore,
                            it
                        )
                    )
                }
                displayedDirection = train.direction
            } else {
                if (f99.h(train.direction)) {
                    wagonDispositions.last().b = compoundComponentRefIndex
                }
            }
            // Boarding positions
            val newBoardingPosition = compoundComponent.boardingPosition.orEmpty()
            // displayedBoardingPosition starts null and newBoardingPosition is never null, so
            // the first component always adds an entry and last() below has something to
            // update.
            if (newBoardingPosition != displayedBoardingPosition) {
                boardingPositions.add(
                    wo8(
                        compoundComponentRefIndex,
                        compoundComponentRefIndex,
                        newBoardingPosition
                    )
                )
                displayedBoardingPosition = newBoardingPosition
            } else {
                // A run of equal boarding positions keeps one entry, updated with the latest
                // index. For example, positions A, A, B give two entries covering 0..1 and
                // 2..2.
                boardingPositions.last().b = compoundComponentRefIndex
            }
            // Train elements and locomotive
            displayedTrainComponents.add(
                compoundComponent.trainElement?.let { trainElement ->
                    if (trainElement.carType == CarType.LOC) {
                        // A locomotive gets no wagon disposition, only its index and boarding
                        // position.
                        cg5(
                            compoundComponentRefIndex,
                            newBoardingPosition
                        )
                    } else {
                        cx0(
                            compoundComponentRefIndex,
                            WagonDisposition(
                                classOfTravel = if (compoundComponent.closed) "-"
                                else trainElement.passengerClass?.value,
                                number = compoundComponent.label,
                                serviceAttributes = ny0.R(trainElement.attributes ?: emptyList())
                                    .map { attribute ->
                                        ServiceAttribute(
                                            attribute = attribute,
                                            label = legendData.a(attribute)
                                        )
                                    }.toSet(),
                                occupancy = compoundComponent.occupancy,
                                isNoTransit = compoundComponent.displayNoPassageIcon
                            ),
                            newBoardingPosition,
                        )
                    }
                } ?: cx0(
                    compoundComponentRefIndex,
                    WagonDisposition(
                        classOfTravel = if (compoundComponent.closed) "-" else null,
                        number = compoundComponent.label,
                        serviceAttributes = setOf(),
                        occupancy = compoundComponent.occupancy,
                        isNoTransit = compoundComponent.displayNoPassageIcon
                    ),
                    newBoardingPosition,
                )
            )
        }
    }
    if (wagonDispositions.isEmpty()) {
        // If no train has a direction, one entry with null direction spans every component.
        // For example, 5 components give (0, 4, null), and an empty list gives (0, -1, null).
        wagonDispositions.add(n92(0, displayedTrainComponents.lastIndex, null))
    }

    return ry9(
        displayedTrainComponents,
        wagonDispositions,
        boardingPositions,
    )
}
