/*
 * Edits a tile grid inside a parent dialog, sharing the parent's TouchfahrplanViewModel so grid
 * data and the selected tile outlive this fragment's view. onViewCreated binds the views, wires
 * the dialog's buttons, builds a TileGrid from the view model's visible tiles and keeps the drag
 * handle's row and limit in step with layout changes. A tile image goes through three steps:
 * takeTilePicture launches the camera into tempImageFile, the capture result starts UCropActivity,
 * and the crop result copies the image into app storage and swaps in an updated tile.
 * pendingImageUri and the scratch file link these steps, and onViewCreated resumes an unfinished
 * one.
 */
package com.cyletec

import androidx.activity.result.contract.ActivityResultContracts
import com.cyletec.LifecycleCollector as FlowCollection
import com.cyletec.SuspendUiAction as SelectedTileFrameCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import ch.ubique.sbb.lib.TouchfahrplanViewModel
import ch.ubique.sbb.lib.views.EditTouchfahrplanConstraintLayout
import ch.ubique.sbb.lib.views.EditTouchfahrplanGridLayout
import ch.ubique.sbb.lib.views.HandleView
import com.yalantis.ucrop.UCropActivity
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Views exist only between onViewCreated and onDestroyView. The view model belongs to the parent
 * fragment and outlives both.
 */
class TileEditorFragment : Fragment(R.layout.tf2_fragment_edit_touchfahrplan),
    HandleListener, EditGridListener {

    companion object {
        /**
         * onViewCreated also uses this as the tag to find the editor in the parent fragment
         * manager. If no TileEditorFragment is registered under it, the lookup there throws.
         */
        @JvmField
        val LOG_TAG: String = requireNotNull(TileEditorFragment::class.java.canonicalName)

        /** The tag the editor is looked up by: its canonical class name. */
        @JvmField
        val FRAGMENT_TAG: String = LOG_TAG
        /**
         * onActivityResult handles only this request code and ignores all others.
         */
        private const val REQUEST_CODE_CROP = 85
    }

    /**
     * The parent fragment owns the view model, so its state survives this view being rebuilt.
     * Reading this property while the fragment has no parent throws.
     */
    val viewModel by viewModels<TouchfahrplanViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { requireParentFragment().defaultViewModelProviderFactory }
    )
    val viewModelHolder: TouchfahrplanHost by lazy { requireParentFragment() as TouchfahrplanHost }
    /**
     * Assigned in onViewCreated. onPause, the handle methods and the image steps read it, so
     * calling any of them before the view exists throws.
     */
    lateinit var editGridLayout: EditTouchfahrplanGridLayout
    lateinit var binding: EditTouchfahrplanBinding
    /**
     * Set just before the camera starts and cleared as the crop starts. If it is still set when
     * the view is created again, onViewCreated starts the crop.
     */
    var pendingImageUri: Uri? = null
    /**
     * These three fields are set on the instance found by tag in onViewCreated and cleared in
     * onDestroyView.
     */
    @JvmField
    var imageAction: TextView? = null
    @JvmField
    var renameAction: TextView? = null
    @JvmField
    var removeAction: TextView? = null
    /**
     * One scratch file serves every capture. The camera writes it through the URI in
     * pendingImageUri, and applyCroppedTileImage copies it out and deletes it.
     */
    val tempImageFile by lazy { File(requireContext().cacheDir, "tileimages/temp.webp") }

    /**
     * A failed or cancelled capture deletes the scratch file. Otherwise a later onViewCreated
     * would find a file and could apply it as the tile image.
     */
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success: Boolean ->
        val uri = pendingImageUri
        if (success && uri != null) {
            startImageCrop(requireContext())
        } else if (tempImageFile.exists()) {
            tempImageFile.delete()
        }
    }

    /**
     * Returns without launching when there is no pending URI, no selected tile, or no frame for it
     * on the grid. The pending URI is cleared before the frame lookup, so after that point it is
     * gone even if nothing launches. Input and output are the same URI, so the crop overwrites the
     * captured image.
     */
    fun startImageCrop(context: Context) {
        val sourceUri = pendingImageUri ?: return
        val editTile = viewModel.selectedTileFrame.value ?: return
        pendingImageUri = null

        // The toolbar colours come from the dialog's theme, not from this fragment's context.
        val parent = (viewModelHolder as EditModeDialogFragment).requireContext()
        val typedValue = parent.obtainStyledAttributes(intArrayOf(com.google.android.material.R.attr.colorPrimary))
        val backgroundColor = typedValue.getColor(0, 0)
        typedValue.recycle()
        val typedValue2 = parent.obtainStyledAttributes(intArrayOf(com.google.android.material.R.attr.colorPrimaryDark))
        typedValue2.getColor(0, 0)
        typedValue2.recycle()
        val white = parent.getColor(R.color.tf2_white)

        val options = Bundle().apply {
            putInt("com.yalantis.ucrop.ToolbarColor", backgroundColor)
            putBoolean("com.yalantis.ucrop.StatusBarLight", false)
            putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", white)
        }

        // The aspect ratio is the frame's size on the grid. For example, a frame 2 columns wide
        // and 1 row high gives the width of two columns against the height of one row, so the
        // cropped image matches the tile's shape.
        val tileFrame = editGridLayout.tileGrid.findFrame(editTile.content) ?: return
        val aspectRatioX = editGridLayout.getColumnsWidth(tileFrame.width)
        val aspectRatioY = editGridLayout.getRowsHeight(tileFrame.height)

        val intent = Intent()
        val bundle = Bundle().apply {
            putParcelable("com.yalantis.ucrop.InputUri", sourceUri)
            putParcelable("com.yalantis.ucrop.OutputUri", sourceUri)
            putFloat("com.yalantis.ucrop.AspectRatioX", aspectRatioX)
            putFloat("com.yalantis.ucrop.AspectRatioY", aspectRatioY)
            // Caps the cropped image at 1500 by 1500 pixels.
            putInt("com.yalantis.ucrop.MaxSizeX", 1500)
            putInt("com.yalantis.ucrop.MaxSizeY", 1500)
            putAll(options)
        }
        intent.setClass(context, UCropActivity::class.java)
        intent.putExtras(bundle)
        // The result comes back in onActivityResult under REQUEST_CODE_CROP.
        startActivityForResult(intent, REQUEST_CODE_CROP)
    }

    /**
     * A cancelled or failed crop deletes the scratch file, as the capture callback does.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_CROP) {
            if (resultCode == Activity.RESULT_OK) {
                applyCroppedTileImage(requireContext())
            } else if (tempImageFile.exists()) {
                tempImageFile.delete()
            }
        }
    }

    /**
     * Stores the image as <filesDir>/userTiles/<sourceId>.jpg and replaces the selected tile's
     * frame with one holding an updated copy. It returns early when nothing is selected. The cast
     * throws when the selected content is not a ViewFactoryItem.
     */
    fun applyCroppedTileImage(context: Context) {
        val selectedTile = viewModel.selectedTileFrame.value ?: return
        val tileContent = selectedTile.content
        val tileId = (tileContent as ViewFactoryItem).item.sourceId
        val imagesPath = context.filesDir.absolutePath + "/userTiles/"
        val file = File(imagesPath + tileId.toString() + ".jpg")

        if (file.exists()) {
            file.delete()
        }

        val sourceUri = Uri.fromFile(tempImageFile)
        // The captured picture is copied into the tile's image file.
        file.parentFile?.mkdirs()
        // If the resolver returns no stream, nothing is copied, but the scratch file is still
        // deleted below.
        context.contentResolver.openInputStream(sourceUri)?.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        // Deleting the scratch file stops onViewCreated from applying the same image again, since
        // it applies only an existing, non-empty file.
        tempImageFile.delete()

        // If the tile is no longer on the grid, the image stays stored but the grid is left
        // unchanged.
        val tileFrame = editGridLayout.tileGrid.findFrame(tileContent) ?: return
        val tile = tileFrame.content as ViewFactoryItem
        val originalTile = tile.item

        // Copy the tile so the grid sees a new instance carrying the new image
        val updatedTile: AbstractNamedItem = when (originalTile) {
            is NamedTile -> NamedTile(originalTile.sourceId, originalTile.tag as String?, originalTile.locationName as String?, originalTile.title, originalTile.subtitle, originalTile.summary, originalTile.priority)
            is UserPoi -> UserPoi(originalTile.sourceId, originalTile.tag as String?, originalTile.locationName as String?, originalTile.title, originalTile.subtitle, originalTile.summary, originalTile.priority)
            is GeoTile -> GeoTile(originalTile.sourceId, originalTile.tag as String?, originalTile.longitude, originalTile.latitude, originalTile.locationType, originalTile.locationName as String?, originalTile.title, originalTile.subtitle, originalTile.summary, originalTile.priority)
            else -> throw NoWhenBranchMatchedException()
        }

        // The summary holds the stored file's absolute path, which is the same for every image of
        // this tile. The priority goes up by one on each image applied.
        updatedTile.priority += 1
        updatedTile.summary = file.absolutePath

        // The new frame keeps the old one's column, row, width and height, so the tile stays in
        // place.
        val updatedTileFrame = TileFrame(ViewFactoryItem(updatedTile), tileFrame.column, tileFrame.row, tileFrame.width, tileFrame.height)
        editGridLayout.tileGrid.putFrame(updatedTileFrame)

        // The snapshot is the state the layout last rendered, and the copy is the grid after
        // putFrame. updateTileGrid applies the difference between them.
        val updatedGrid = editGridLayout.preprocessedTileGrid.tiles.snapshot()
        val clonedGrid = TileGrids.copyOf(editGridLayout.tileGrid)
        updateTileGrid(updatedGrid, clonedGrid)
        // The view model's selection still points at the replaced frame, so it is moved to the new
        // one.
        viewModel.selectTile(updatedTileFrame)
    }

    /**
     * Removes any leftover scratch file, or creates its directory on first use. It then gets a
     * FileProvider URI whose authority is the dialog's package name plus ".fileprovider", stores
     * it and launches the camera.
     */
    fun takeTilePicture() {
        if (tempImageFile.exists()) {
            tempImageFile.delete()
        } else {
            tempImageFile.parentFile?.mkdirs()
        }
        val context = requireContext()
        val authority = (viewModelHolder as EditModeDialogFragment).requireContext().packageName + ".fileprovider"
        val file = tempImageFile
        // Only for the manufacturer checked here does a rejected path fall back to sharing a copy
        // from a cache subfolder.
        val uri: Uri = if ("Huawei".equals(Build.MANUFACTURER, ignoreCase = true)) {
            try {
                FileProvider.getUriForFile(context, authority, file)
            } catch (e: IllegalArgumentException) {
                // Some Huawei devices reject the configured path, so share a copy from the cache directory
                val huaweiCache = File(context.cacheDir, "Huawei")
                val cacheFile = File(huaweiCache, file.name)
                var input: InputStream? = null
                var output: OutputStream? = null
                // A failed copy is rethrown as IllegalArgumentException with the IOException as
                // cause, the same type getUriForFile throws.
                try {
                    input = FileInputStream(file)
                    output = FileOutputStream(cacheFile)
                    input.copyTo(output)
                    FileProvider.getUriForFile(context, authority, cacheFile)
                } catch (ioException: IOException) {
                    throw IllegalArgumentException("Huawei devices are unsupported for Android N+", ioException)
                } finally {
                    // Errors while closing are ignored, so they cannot replace the URI being
                    // returned or an exception already thrown.
                    try {
                        input?.close()
                        output?.close()
                    } catch (ignored: Exception) {
                    }
                }
            }
        } else {
            FileProvider.getUriForFile(context, authority, file)
        }
        // This is set before launching because the camera callback and startImageCrop read it.
        pendingImageUri = uri
        cameraLauncher.launch(uri)
    }

    /**
     * The three action fields point at views of the dialog. Clearing them keeps this fragment from
     * holding those views once its own view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        removeAction = null
        renameAction = null
        imageAction = null
    }

    /**
     * An empty list removes every gesture-exclusion rectangle set on the grid while the editor is
     * paused.
     */
    override fun onPause() {
        super.onPause()
        ViewCompat.setSystemGestureExclusionRects(editGridLayout, emptyList())
    }

    /**
     * Each required child is looked up in turn, and id tracks the last one tried, so the exception
     * at the end names the first missing view. Only when all six lookups succeed does the method
     * build the binding, set up the editor and return.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var id = R.id.tf2EditHandle
        val tf2EditHandleHelper = ViewBindings.findChildViewById<HandleView>(view, id)
        if (tf2EditHandleHelper != null) {
            id = R.id.tf2EditHandleOnboarding
            val tf2EditHandleOnboardingLinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
            if (tf2EditHandleOnboardingLinearLayout != null) {
                id = R.id.tf2EditHandleTutorial
                val tf2EditHandleTutorialConstraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                if (tf2EditHandleTutorialConstraintLayout != null) {
                    id = R.id.tf2EditHandleTutorialArrow
                    // The arrow is only required to exist; the binding does not keep it.
                    if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                        id = R.id.tf2EditStaticContainer
                        val tf2EditStaticContainerFrameLayout = ViewBindings.findChildViewById<FrameLayout>(view, id)
                        if (tf2EditStaticContainerFrameLayout != null) {
                            id = R.id.tf2EditStaticGrid
                            val tf2EditStaticGridLayout = ViewBindings.findChildViewById<EditTouchfahrplanGridLayout>(view, id)
                            if (tf2EditStaticGridLayout != null) {
                                binding = EditTouchfahrplanBinding(view as EditTouchfahrplanConstraintLayout, tf2EditHandleHelper, tf2EditHandleOnboardingLinearLayout, tf2EditHandleTutorialConstraintLayout, tf2EditStaticContainerFrameLayout, tf2EditStaticGridLayout)

                                // The action buttons live in the edit dialog (add image, edit title, delete tile: UserTileClickListener
                                // kinds 0, 1, 2) and are wired to the edit fragment found by its tag
                                // The host is the edit dialog (EditModeDialogFragment, this
                                // version's TouchfahrplanHost); the editor sits next to its preview.
                                val holder = viewModelHolder as EditModeDialogFragment
                                @Suppress("UNUSED_VARIABLE")
                                val screenTag = EditModeDialogFragment.TAG
                                // The buttons are wired to the editor registered under LOG_TAG in
                                // the child's fragment manager, not to this instance.
                                val currentFragment = ViewCompatUtils.findChildFragment(holder)
                                val actionBar = holder.viewBinding!!.btnAddImage
                                val size = holder.viewBinding!!.editTitle
                                val thirdButton = holder.viewBinding!!.btnDeleteTile
                                val editFragment = currentFragment.parentFragmentManager.findFragmentByTag(LOG_TAG)!! as TileEditorFragment
                                actionBar.setOnClickListener(UserTileClickListener(editFragment, 0))
                                editFragment.imageAction = actionBar
                                size.setOnClickListener(UserTileClickListener(editFragment, 1))
                                editFragment.renameAction = size
                                thirdButton.setOnClickListener(UserTileClickListener(editFragment, 2))
                                editFragment.removeAction = thirdButton

                                val binding = this.binding
                                val editGridLayout = binding.staticGrid
                                val handle = binding.handle
                                // The grid reports its EditGridListener events to this fragment.
                                editGridLayout.listener = this

                                val editTouchfahrplanTileFactory = viewModel
                                // The preview sizes the shared grid only once it is laid out; the editor
                                // is built before that, so it sizes it as the preview will (4 columns,
                                // the dialog's row count less one): a grid of 0 rows has no plus tile.
                                if (viewModel.rowCount == 0) {
                                    // For example, ARG_NUMBER_OF_ROWS 6 gives a grid of 4 columns
                                    // by 5 rows. This sizing runs only while the row count is
                                    // still 0.
                                    viewModel.setGridSize(4, holder.requireArguments().getInt("ARG_NUMBER_OF_ROWS") - 1)
                                }
                                // The TileGrid is sized from the view model and filled with its
                                // visible tiles, then handed to the layout before the field is
                                // assigned.
                                val tripSearchModel = TileGrid(
                                    editTouchfahrplanTileFactory.columnCount, editTouchfahrplanTileFactory.rowCount
                                )
                                tripSearchModel.setTiles(editTouchfahrplanTileFactory.getVisibleTiles())
                                editGridLayout.tileGrid = tripSearchModel
                                this.editGridLayout = editGridLayout

                                // Starts at -1, so the first global layout positions the handle
                                // unless the hash itself is -1. Later layouts redo it only when
                                // tileGrid.hashCode() differs from the value last handled.
                                var tileGridSnapshot = -1
                                binding.root.viewTreeObserver.addOnGlobalLayoutListener {
                                    if (tileGridSnapshot != editGridLayout.tileGrid.hashCode()) {
                                        updateHandlePosition(true)
                                        updateHandleOffset()
                                        tileGridSnapshot = editGridLayout.tileGrid.hashCode()
                                    }
                                }

                                // The tile click (SwitchCallback kind 0): a plus tile opens the add-tile dialog.
                                val tileClick = SwitchCallback(this, 0)
                                // Each clicked frame is forwarded to the SwitchCallback.
                                editGridLayout.tileFrameClickListener = { frame -> tileClick.invoke(frame) }
                                handle.listener = this

                                // Show the onboarding hint while the grid still has few occupied rows
                                val tileGrid = this.editGridLayout.tileGrid
                                // && binds tighter than ||. For example, 6 rows with last used row
                                // 2 gives 2 < 3, so onboarding shows; with last used row 3, the
                                // tutorial shows. Grids of 3 or 4 rows need a last used row below
                                // 2, and 2 rows need 0. Any other row count gets the tutorial.
                                if (tileGrid.rowCount >= 5 && tileGrid.lastUsedRow() < tileGrid.rowCount - 3 ||
                                    (tileGrid.rowCount in 3..4 && tileGrid.lastUsedRow() < 2) ||
                                    (tileGrid.rowCount == 2 && tileGrid.lastUsedRow() == 0)
                                ) {
                                    tf2EditHandleOnboardingLinearLayout.visibility = View.VISIBLE
                                    tf2EditHandleTutorialConstraintLayout.visibility = View.GONE
                                    // Whichever panel is visible becomes the handle's companion
                                    // view.
                                    handle.setHandleCompanionView(tf2EditHandleOnboardingLinearLayout)
                                } else {
                                    tf2EditHandleOnboardingLinearLayout.visibility = View.GONE
                                    tf2EditHandleTutorialConstraintLayout.visibility = View.VISIBLE
                                    handle.setHandleCompanionView(tf2EditHandleTutorialConstraintLayout)
                                }

                                // This is read once, before selectVisibleTile may run, so
                                // setSelectedTileFrame below receives this earlier value.
                                val selectedTile = viewModel.selectedTileFrame.value
                                // Until the grid is laid out, the selection waits for the next
                                // layout so findTileView and updateBounds work on measured views.
                                // The listener removes itself, so it runs once.
                                if (!editGridLayout.isLaidOut || editGridLayout.isLayoutRequested) {
                                    editGridLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                                        v.removeOnLayoutChangeListener(this)
                                        // After a restore, the previous selection is reapplied
                                        // without picking a visible tile.
                                        if (savedInstanceState != null) {
                                            editGridLayout.setSelectedTileFrame(selectedTile)
                                            (editGridLayout.findTileView(selectedTile) as? TileFrameView)?.updateBounds()
                                            return
                                        }
                                        if (selectedTile == null) {
                                            viewModel.selectVisibleTile()
                                        }
                                        editGridLayout.setSelectedTileFrame(selectedTile)
                                        (editGridLayout.findTileView(selectedTile) as? TileFrameView)?.updateBounds()
                                        }
                                    })
                                } else {
                                    if (savedInstanceState != null) {
                                        editGridLayout.setSelectedTileFrame(selectedTile)
                                    } else {
                                        if (selectedTile == null) {
                                            viewModel.selectVisibleTile()
                                        }
                                        editGridLayout.setSelectedTileFrame(selectedTile)
                                    }
                                    (editGridLayout.findTileView(selectedTile) as? TileFrameView)?.updateBounds()
                                }

                                // A pending URI means the crop has not started, so it starts now.
                                // A non-empty scratch file with no pending URI is applied as the
                                // tile image.
                                if (pendingImageUri != null) {
                                    startImageCrop(requireContext())
                                } else if (tempImageFile.exists() && tempImageFile.length() > 0) {
                                    applyCroppedTileImage(requireContext())
                                }

                                // The user tiles (re)loaded (TouchfahrplanViewModel.gridUpdates, the other
                                // version's grid events): ResumableTask kind 11 puts them on the grid with
                                // the plus tiles of its free cells (a grid built above before the first
                                // load finished is empty).
                                FlowCollection.collect(viewLifecycleOwner, viewModel.gridUpdates.filterNotNull().map { Unit }, null, ResumableTask(this, null, 11) as Function2<Any?, Any?, Any?>)
                                // Both collections are tied to viewLifecycleOwner, so they stop
                                // with this view and start again with the next one.
                                FlowCollection.collect(viewLifecycleOwner, viewModel.selectedTileFrame.flow, null, SelectedTileFrameCollector(this, null, 3) as Function2<Any?, Any?, Any?>)

                                return
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup above failed; id then holds that view's id.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    /**
     * Chooses a row and animates the handle to it. Bottom-aligned example: 6 rows, grid height
     * 1200, container height 400 give (1 − 400/1200) × 6 = 4, and min(5, 4) = 4. Otherwise, last
     * used row 3 gives 2, and row 1 stays 1.
     */
    fun updateHandlePosition(bottomAligned: Boolean) {
        val handle = binding.handle
        val height = editGridLayout.height
        val rowIndex = if (bottomAligned) {
            val maxRow = editGridLayout.tileGrid.rowCount - 1.0f
            val occupiedHeight = 1.0f - binding.staticContainer.height.toFloat() / height
            val desiredRow = occupiedHeight * editGridLayout.tileGrid.rowCount
            min(maxRow, desiredRow)
        } else {
            val minRow = editGridLayout.tileGrid.lastUsedRow()
            if (minRow > 1) minRow - 1.0f else minRow.toFloat()
        }

        // roundToInt throws on NaN. The bottom-aligned ratio gives NaN when the grid and the
        // container both have zero height.
        if (!rowIndex.isNaN()) {
            val tileGrid = editGridLayout.tileGrid
            // The row is clamped to between 0 and the last used row. For example, a desired row 4
            // with last used row 2 gives 2, and an empty grid gives 0.
            val row = max(0, min(max(tileGrid.lastUsedRow(), 0), rowIndex.roundToInt()))
            tileGrid.handleRow = row
            // For example, grid height 1200, getRowOffset(row) 400 and handle height 40 give 840.
            // The result is then clamped into the handle's minHeight and maxHeight, checking
            // minHeight first.
            val handleTopY = height - editGridLayout.getRowOffset(row).roundToInt() + handle.getHandleHeight()

            val adjustedHandleTopY = when {
                handleTopY < handle.minHeight -> handle.minHeight
                handleTopY > handle.maxHeight -> handle.maxHeight
                else -> handleTopY
            }

            val view = handle.parentView
            view.clearAnimation()
            // The handle's position is its parent's height (as HandleView's drag sets it): the
            // animation moves that height from where it is to the snapped row.
            val startHeight = view.height
            val snap = object : android.view.animation.Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: android.view.animation.Transformation) {
                    view.layoutParams = view.layoutParams.also {
                        it.height = startHeight + ((adjustedHandleTopY - startHeight) * interpolatedTime).roundToInt()
                    }
                }
            }
            // The snap animates over 100 ms.
            snap.duration = 100L
            view.startAnimation(snap)
        }
    }

    /** Starts the camera for a new tile image (= takeTilePicture). */
    fun launchCameraCapture() {
        takeTilePicture()
    }

    /** The handle was let go: it snaps to the row its position gives. */
    fun onDragFinished(bottomAligned: Boolean) {
        updateHandlePosition(bottomAligned)
    }

    /** A tile was dropped after editing: the handle's limit follows the rows now in use. */
    fun onEndEditTile() {
        updateHandleOffset()
    }

    /**
     * Sets the handle's minHeight, which updateHandlePosition clamps to. For example, grid height
     * 1200 and getRowOffset 900 give 300, less the tf2_dp8 dimension in pixels.
     */
    fun updateHandleOffset() {
        val height = editGridLayout.height.toFloat()
        val usedRows = max(editGridLayout.tileGrid.lastUsedRow(), 0)
        // The first row the handle may take is the one below the last used row (the other
        // version added its reserved rows here; this grid reserves none in edit mode, so one row
        // stays below the tiles, and an empty grid keeps its first row).
        val topOffset = height - editGridLayout.getRowOffset(1 + usedRows)
        val offset = topOffset - resources.getDimensionPixelSize(R.dimen.tf2_dp8).toFloat()
        binding.handle.minHeight = offset.roundToInt()
    }

    /**
     * toGrid is the state the layout last rendered, and fromGrid is the new one. A non-empty diff
     * is applied to the layout and fromGrid is stored as the preprocessed state, so the next diff
     * starts from it. An empty diff changes nothing, not even the handle limit.
     */
    fun updateTileGrid(toGrid: List<Any?>, fromGrid: ArrayList<Any?>) {
        val viewModel = TileGridDiff(toGrid, fromGrid)
        if (!viewModel.isEmpty()) {
            editGridLayout.applyChanges(viewModel, false)
            editGridLayout.preprocessedTileGrid.setTiles(fromGrid)
            updateHandleOffset()
        }
    }
}
