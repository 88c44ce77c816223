package trainformation

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Written from its caller TrainFormationView: one fixed-size column per formation item. A carriage
 * shows its number, its class and its service attribute icons in a row, a closed carriage is
 * dimmed; a locomotive shows its label only.
 */
class TrainFormationAdapter : RecyclerView.Adapter<TrainFormationAdapter.ColumnHolder>() {

    private var items: List<TrainFormationItem> = emptyList()
    private var itemWidth = ViewGroup.LayoutParams.WRAP_CONTENT
    private var itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT

    class ColumnHolder(val root: FrameLayout, val label: TextView, val icons: LinearLayout) : RecyclerView.ViewHolder(root)

    fun setItemWidth(width: Int) {
        itemWidth = width
        notifyDataSetChanged()
    }

    fun setItemHeight(height: Int) {
        itemHeight = height
        notifyDataSetChanged()
    }

    fun setItems(newItems: List<TrainFormationItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColumnHolder {
        val context = parent.context
        val root = FrameLayout(context)
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        val label = TextView(context).apply { gravity = Gravity.CENTER }
        val icons = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
        }
        column.addView(label)
        column.addView(icons)
        root.addView(column, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return ColumnHolder(root, label, icons)
    }

    override fun onBindViewHolder(holder: ColumnHolder, position: Int) {
        val item = items[position]
        holder.root.layoutParams = RecyclerView.LayoutParams(itemWidth, itemHeight)
        holder.icons.removeAllViews()
        val component = item.component
        when (item) {
            is TrainFormationCarriage -> {
                val passengerClass = component.trainElement?.passengerClass?.value
                holder.label.text = listOfNotNull(item.details.badge, passengerClass?.let { "$it." }).joinToString("  ")
                item.details.sections.forEach { attribute ->
                    holder.icons.addView(ImageView(holder.root.context).apply { setImageResource(attribute.iconRes) })
                }
                component.occupancy.iconResource?.let { icon ->
                    holder.icons.addView(ImageView(holder.root.context).apply { setImageResource(icon) })
                }
            }
            is TrainFormationItem.Locomotive -> holder.label.text = component.label.orEmpty()
        }
        holder.root.alpha = if (component.closed) 0.4f else 1f
    }
}
