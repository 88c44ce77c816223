package trainformation

import android.content.Context
import ch.sbb.mobile.android.vnext.common.dto.timetable.CompoundTrainDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.CompoundTrainResponseDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TrainComponentDto
import ch.sbb.mobile.android.vnext.common.model.CarType
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute

/**
 * Written from its reader TrainFormationView: the formation as the view draws it, one column per
 * train component (carriage or locomotive), the train headers above the columns and the boarding
 * sectors (the components' boardingPosition) as circles along them.
 */
class TrainFormationData(
    val headers: List<TrainFormationHeader.Header>,
    val sections: List<TrainFormationDecoration.Section>,
    val items: List<TrainFormationItem>,
) {
    companion object {
        /** Both compound trains one after the other, each train starting under its direction header. */
        fun from(response: CompoundTrainResponseDto): TrainFormationData {
            val headers = ArrayList<TrainFormationHeader.Header>()
            val sections = ArrayList<TrainFormationDecoration.Section>()
            val items = ArrayList<TrainFormationItem>()
            listOfNotNull(response.firstCompoundTrain, response.secondCompoundTrain).forEach { compound: CompoundTrainDto ->
                compound.trains.forEach { train ->
                    headers.add(TrainFormationHeader.Header(items.size, train.direction.orEmpty()))
                    train.trainComponents.forEach { component ->
                        val sector = component.boardingPosition
                        if (sector != null && sections.lastOrNull()?.name != sector) {
                            sections.add(TrainFormationDecoration.Section(items.size, sector))
                        }
                        items.add(component.toItem())
                    }
                }
            }
            return TrainFormationData(headers, sections, items)
        }

        private fun TrainComponentDto.toItem(): TrainFormationItem {
            val element = trainElement
            return if (element?.carType == CarType.LOC) {
                TrainFormationItem.Locomotive(this)
            } else {
                TrainFormationCarriage(
                    this,
                    TrainFormationCarriage.Details(element?.attributes?.filterNotNull().orEmpty(), label)
                )
            }
        }
    }
}

/** One column of the formation. */
sealed class TrainFormationItem(val component: TrainComponentDto) {
    class Locomotive(component: TrainComponentDto) : TrainFormationItem(component)
}

/** A carriage: its service attribute icons (sections) and its number (badge). */
class TrainFormationCarriage(component: TrainComponentDto, val details: Details) : TrainFormationItem(component) {
    class Details(val sections: List<IconLibAttribute>, val badge: String?)
}

/** The spoken description of the formation, one sentence part per carriage. */
fun describeCarriages(items: List<TrainFormationItem>, context: Context): String =
    items.filterIsInstance<TrainFormationCarriage>().joinToString(", ") { carriage ->
        val component = carriage.component
        listOfNotNull(
            carriage.details.badge,
            component.trainElement?.passengerClass?.value?.let { "$it." },
            component.boardingPosition,
            component.occupancy.accessibilityDescriptionResource?.let { context.getString(it) },
        ).joinToString(" ")
    }
