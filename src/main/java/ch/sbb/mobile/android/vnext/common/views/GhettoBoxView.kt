package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ch.sbb.mobile.android.vnext.common.dto.GhettoBoxDto
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import databinding.GhettoBoxBinding
import ch.sbb.mobile.android.vnext.R.color as Colors
import ch.sbb.mobile.android.vnext.R.dimen as Dimens
import ch.sbb.mobile.android.vnext.R.drawable as Drawables
import com.cyletec.TextViewUtils as ViewUtils

class GhettoBoxView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : RoundLinearLayout(context, attrs, defStyleAttr) {
        private val binding = GhettoBoxBinding.inflate(LayoutInflater.from(context), this)

        init {
            orientation = HORIZONTAL
            val paddingPixels = resources.getDimensionPixelSize(Dimens.dp16)
            setPadding(paddingPixels, paddingPixels, paddingPixels, paddingPixels)
        }

        fun bind(
            dto: GhettoBoxDto,
            onClickListener: () -> Unit,
        ) {
            // Newlines are stripped so the message flows as one block. A null message stays null
            // and hides the view.
            val textMessage = dto.textMobileApp?.replace("\n", "")
            ViewUtils.setTextOrGone(binding.title, dto.title)
            ViewUtils.setTextOrGone(binding.message, textMessage)

            // Each branch sets the listener, chevron, line limit and background, so rebinding the
            // view always overrides the previous state. A notice without a link has nothing more
            // to open and shows its whole message.
            if (dto.linkMobileApp == null) {
                this.setOnClickListener(null)
                binding.chevron.isVisible = false
                binding.message.setMaxLines(Int.MAX_VALUE)
                // Clears the ripple drawable left by the other branch before a plain red color is
                // applied.
                this.background = null
                this.setBackgroundColor(ContextCompat.getColor(context, Colors.red))
            } else {
                this.setOnClickListener {
                    onClickListener()
                }
                binding.chevron.isVisible = true
                // The preview is capped at three lines, and the whole box becomes clickable to
                // open the notice's link.
                binding.message.setMaxLines(3)
                this.background = ContextCompat.getDrawable(context, Drawables.background_red_ripple)
            }
        }
    }
