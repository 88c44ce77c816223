/*
 * Handles results sent back from dialogs opened by the tile-editing dialog fragment, one kind of
 * result per instance. Each branch locates the tile editor fragment through the host and reads the
 * currently selected or last clicked tile. It then changes the editor's tile grid: it deletes a
 * tile, strips a tile's image, retitles a tile, or inserts a database row for a picked place and
 * adds a matching tile. Every branch that changes the grid then calls updateTileGrid with a list
 * read from the preprocessed grid and match pairs built from the tile grid. Branch 1 also
 * re-selects its new frame, and the last branch both re-selects it and marks it selected on the
 * layout.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.os.BundleCompat;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.BaseBundle;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.model.PlaceType;
import ch.ubique.sbb.lib.views.EditTouchfahrplanGridLayout;

import java.io.File;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Acts as a two-argument callback taking a request key and a result Bundle; which handling runs is
 * fixed at construction by caseIndex and cannot change afterwards.
 */
public final class TileEditResultListener implements Function2 {
    /**
     * Selects the branch in invoke: 0 handles the delete confirmation, 1 the image list choice, 2
     * the two text lines, and any other value the picked place.
     */
    public final int caseIndex;
    /**
     * Dialog fragment that every branch goes through to reach the tile editor fragment; the
     * default branch also uses it for the database bridge and the last clicked plus-tile position.
     */
    public final EditModeDialogFragment host;

    /**
     * Only stores its arguments, so nothing about the host or editor is checked until invoke runs.
     */
    public TileEditResultListener(EditModeDialogFragment editModeDialogFragment, int i) {
        this.caseIndex = i;
        this.host = editModeDialogFragment;
    }

    /**
     * Returns Unit after a handled or ignored result, and null only on paths where
     * Assertions.unreachable returns. Each branch looks the editor fragment up by
     * TileEditorFragment.FRAGMENT_TAG in the parent manager of the host's child fragment. If no
     * fragment is registered there, the later getViewModel call fails with a NullPointerException.
     * Every read of editGridLayout is checked separately, so an uninitialised layout throws
     * UninitializedPropertyAccessException at whichever step first reaches it.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        AbstractNamedItem geoTile;
        AbstractNamedItem shortcutTile;
        AbstractNamedItem namedTile;
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        EditModeDialogFragment editModeDialogFragment = this.host;
        switch (i) {
            case 0:
                String requestKey = (String) obj;
                Bundle bundle = (Bundle) obj2;
                String tag = EditModeDialogFragment.TAG;
                // Both the helper's value and the bundle's own int under the same key must equal
                // the delete id. If either does not, nothing is changed and Unit is returned.
                if (TextUtils2.getBundleInt(requestKey, bundle, "KEY_SIMPLE_DIALOG_RESULT") == StringResourceIds2.delete && bundle.getInt("KEY_SIMPLE_DIALOG_RESULT") == StringResourceIds2.delete) {
                    TileEditorFragment editTouchfahrplanFragment = (TileEditorFragment) ViewCompatUtils.findChildFragment(editModeDialogFragment).getParentFragmentManager().findFragmentByTag(TileEditorFragment.FRAGMENT_TAG);
                    TileFrame tileFrame = editTouchfahrplanFragment.getViewModel().selectedTile.value;
                    // With no selected tile the confirmation has no effect.
                    if (tileFrame != null) {
                        EditTouchfahrplanGridLayout editTouchfahrplanGridLayout = editTouchfahrplanFragment.editGridLayout;
                        if (editTouchfahrplanGridLayout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editGridLayout");
                            throw null;
                        }
                        // The selection is cleared before the frame is removed, so the layout does
                        // not keep pointing at a frame that is no longer in the grid.
                        editTouchfahrplanGridLayout.clearSelection(false);
                        ViewFactory viewFactory = tileFrame.factory;
                        // A factory that is not a ViewFactoryItem skips the file step only; the
                        // tile itself is still removed below.
                        ViewFactoryItem viewFactoryItem = viewFactory instanceof ViewFactoryItem ? (ViewFactoryItem) viewFactory : null;
                        if (viewFactoryItem != null) {
                            AbstractNamedItem abstractNamedItem = viewFactoryItem.item;
                            if (abstractNamedItem != null) {
                                // The item's summary string is used as a file path. The file at
                                // that path is deleted, and the boolean result of delete is
                                // ignored, so a failed deletion does not stop the removal.
                                String str = abstractNamedItem.summary;
                                if (str != null) {
                                    new File(str).delete();
                                }
                            }
                        }
                        EditTouchfahrplanGridLayout editTouchfahrplanGridLayout2 = editTouchfahrplanFragment.editGridLayout;
                        if (editTouchfahrplanGridLayout2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editGridLayout");
                            throw null;
                        }
                        TileGrid tileGrid = editTouchfahrplanGridLayout2.getTileGrid();
                        tileGrid.getClass();
                        // Removes the selected frame object itself from the grid, not a frame
                        // found again by factory as in the other branches.
                        tileGrid.tiles.removeTile(tileFrame);
                        EditTouchfahrplanGridLayout editTouchfahrplanGridLayout3 = editTouchfahrplanFragment.editGridLayout;
                        if (editTouchfahrplanGridLayout3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editGridLayout");
                            throw null;
                        }
                        // Read only after the grid change, so the list handed to updateTileGrid is
                        // taken after the removal. The same pattern follows every grid change in
                        // this method.
                        List tileFrames = editTouchfahrplanGridLayout3.getPreprocessedTileGrid().tiles.toList();
                        EditTouchfahrplanGridLayout editTouchfahrplanGridLayout4 = editTouchfahrplanFragment.editGridLayout;
                        if (editTouchfahrplanGridLayout4 != null) {
                            editTouchfahrplanFragment.updateTileGrid(tileFrames, TileGridUtils.createMatchPairs(editTouchfahrplanGridLayout4.getTileGrid()));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("editGridLayout");
                            throw null;
                        }
                    }
                }
                return unit;
            case 1:
                String requestKey2 = (String) obj;
                Bundle bundle2 = (Bundle) obj2;
                String tag2 = EditModeDialogFragment.TAG;
                // Only the remove-image entry strips the image. Any other list choice, including
                // any other text id, goes to the else branch, which launches camera capture on the
                // editor fragment.
                if (TextUtils2.getBundleInt(requestKey2, bundle2, "KEY_LIST_DIALOG_TEXT_ID_RESULT") == StringResourceIds2.tf2_user_tile_remove_image) {
                    TileEditorFragment editTouchfahrplanFragment2 = (TileEditorFragment) ViewCompatUtils.findChildFragment(editModeDialogFragment).getParentFragmentManager().findFragmentByTag(TileEditorFragment.FRAGMENT_TAG);
                    TileFrame tileFrame2 = editTouchfahrplanFragment2.getViewModel().selectedTile.value;
                    if (tileFrame2 != null) {
                        ViewFactory viewFactory2 = tileFrame2.factory;
                        EditTouchfahrplanGridLayout editTouchfahrplanGridLayout5 = editTouchfahrplanFragment2.editGridLayout;
                        if (editTouchfahrplanGridLayout5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editGridLayout");
                            throw null;
                        }
                        // Looks up the grid frame that holds the selected tile's factory. If none
                        // is found, nothing changes.
                        TileFrame f = editTouchfahrplanGridLayout5.getTileGrid().findTile(viewFactory2);
                        if (f != null) {
                            // Casts without checking. A frame whose factory is not a
                            // ViewFactoryItem throws ClassCastException here, and a null item
                            // throws at the next line.
                            AbstractNamedItem abstractNamedItem2 = ((ViewFactoryItem) f.factory).item;
                            String str2 = abstractNamedItem2.summary;
                            if (str2 != null) {
                                new File(str2).delete();
                            }
                            // Builds a new item of the same concrete type with all fields copied,
                            // so the original item object is not altered by the summary change
                            // below. Only NamedTile, UserPoi and GeoTile are handled.
                            if (abstractNamedItem2 instanceof NamedTile) {
                                NamedTile namedTile2 = (NamedTile) abstractNamedItem2;
                                namedTile = new NamedTile(namedTile2.sourceId, (String) namedTile2.tag, (String) namedTile2.locationName, namedTile2.title, namedTile2.subtitle, namedTile2.summary, namedTile2.priority);
                            } else if (abstractNamedItem2 instanceof UserPoi) {
                                UserPoi shortcutTile2 = (UserPoi) abstractNamedItem2;
                                namedTile = new UserPoi(shortcutTile2.sourceId, (String) shortcutTile2.tag, (String) shortcutTile2.locationName, shortcutTile2.title, shortcutTile2.subtitle, shortcutTile2.summary, shortcutTile2.priority);
                            } else if (abstractNamedItem2 instanceof GeoTile) {
                                GeoTile geoTile2 = (GeoTile) abstractNamedItem2;
                                namedTile = new GeoTile(geoTile2.sourceId, (String) geoTile2.tag, geoTile2.longitude, geoTile2.latitude, geoTile2.locationType, (String) geoTile2.locationName, geoTile2.title, geoTile2.subtitle, geoTile2.summary, geoTile2.priority);
                            } else {
                                // For any other item type, if unreachable returns, invoke returns
                                // null before the grid is touched.
                                Assertions.unreachable();
                                return null;
                            }
                            // Clearing summary on the copy drops the image path, whose file was
                            // deleted just above.
                            namedTile.summary = null;
                            // The new frame keeps the found frame's column, row, column span and
                            // row span, so it is added at the same grid position.
                            TileFrame tileFrame3 = new TileFrame(new ViewFactoryItem(namedTile), f.column, f.row, f.columnSpan, f.rowSpan);
                            EditTouchfahrplanGridLayout editTouchfahrplanGridLayout6 = editTouchfahrplanFragment2.editGridLayout;
                            if (editTouchfahrplanGridLayout6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("editGridLayout");
                                throw null;
                            }
                            editTouchfahrplanGridLayout6.getTileGrid().addTile(tileFrame3);
                            EditTouchfahrplanGridLayout editTouchfahrplanGridLayout7 = editTouchfahrplanFragment2.editGridLayout;
                            if (editTouchfahrplanGridLayout7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("editGridLayout");
                                throw null;
                            }
                            List tileFrames2 = editTouchfahrplanGridLayout7.getPreprocessedTileGrid().tiles.toList();
                            EditTouchfahrplanGridLayout editTouchfahrplanGridLayout8 = editTouchfahrplanFragment2.editGridLayout;
                            if (editTouchfahrplanGridLayout8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("editGridLayout");
                                throw null;
                            }
                            editTouchfahrplanFragment2.updateTileGrid(tileFrames2, TileGridUtils.createMatchPairs(editTouchfahrplanGridLayout8.getTileGrid()));
                            // Selects the new frame in the view model, so the selection no longer
                            // refers to the frame read from selectedTile at the start of this
                            // branch.
                            editTouchfahrplanFragment2.getViewModel().selectTile(tileFrame3);
                        }
                    }
                } else {
                    ((TileEditorFragment) ViewCompatUtils.findChildFragment(editModeDialogFragment).getParentFragmentManager().findFragmentByTag(TileEditorFragment.FRAGMENT_TAG)).launchCameraCapture();
                }
                return unit;
            case 2:
                String requestKey3 = (String) obj;
                BaseBundle result = (Bundle) obj2;
                String tag3 = EditModeDialogFragment.TAG;
                // getClass serves as a null check: a null key or bundle throws
                // NullPointerException here.
                requestKey3.getClass();
                result.getClass();
                // RESULT_SECOND_LINE becomes the title and RESULT_FIRST_LINE the subtitle. A
                // missing key yields an empty string, so a result with only a first line sets the
                // title to "".
                String string = result.getString("RESULT_SECOND_LINE");
                String str3 = "";
                if (string == null) {
                    string = "";
                }
                String string2 = result.getString("RESULT_FIRST_LINE");
                if (string2 != null) {
                    str3 = string2;
                }
                TileEditorFragment editTouchfahrplanFragment3 = (TileEditorFragment) ViewCompatUtils.findChildFragment(editModeDialogFragment).getParentFragmentManager().findFragmentByTag(TileEditorFragment.FRAGMENT_TAG);
                TileFrame tileFrame4 = editTouchfahrplanFragment3.getViewModel().selectedTile.value;
                // No selected tile means the entered text is dropped.
                if (tileFrame4 != null) {
                    ViewFactory viewFactory3 = tileFrame4.factory;
                    EditTouchfahrplanGridLayout editTouchfahrplanGridLayout9 = editTouchfahrplanFragment3.editGridLayout;
                    if (editTouchfahrplanGridLayout9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editGridLayout");
                        throw null;
                    }
                    // Same lookup and unchecked cast as the image branch: a frame whose factory is
                    // not a ViewFactoryItem throws ClassCastException.
                    TileFrame f2 = editTouchfahrplanGridLayout9.getTileGrid().findTile(viewFactory3);
                    if (f2 != null) {
                        AbstractNamedItem abstractNamedItem3 = ((ViewFactoryItem) f2.factory).item;
                        // The copy step mirrors the image branch, but here the summary (image
                        // path) is carried over unchanged and only the two text fields are
                        // replaced.
                        if (abstractNamedItem3 instanceof NamedTile) {
                            NamedTile namedTile3 = (NamedTile) abstractNamedItem3;
                            shortcutTile = new NamedTile(namedTile3.sourceId, (String) namedTile3.tag, (String) namedTile3.locationName, namedTile3.title, namedTile3.subtitle, namedTile3.summary, namedTile3.priority);
                        } else if (abstractNamedItem3 instanceof UserPoi) {
                            UserPoi shortcutTile3 = (UserPoi) abstractNamedItem3;
                            shortcutTile = new UserPoi(shortcutTile3.sourceId, (String) shortcutTile3.tag, (String) shortcutTile3.locationName, shortcutTile3.title, shortcutTile3.subtitle, shortcutTile3.summary, shortcutTile3.priority);
                        } else if (abstractNamedItem3 instanceof GeoTile) {
                            GeoTile geoTile3 = (GeoTile) abstractNamedItem3;
                            shortcutTile = new GeoTile(geoTile3.sourceId, (String) geoTile3.tag, geoTile3.longitude, geoTile3.latitude, geoTile3.locationType, (String) geoTile3.locationName, geoTile3.title, geoTile3.subtitle, geoTile3.summary, geoTile3.priority);
                        } else {
                            Assertions.unreachable();
                            return null;
                        }
                        shortcutTile.title = string;
                        shortcutTile.subtitle = str3;
                        // The rebuilt frame keeps the original position and spans, exactly as in
                        // the image branch.
                        TileFrame tileFrame5 = new TileFrame(new ViewFactoryItem(shortcutTile), f2.column, f2.row, f2.columnSpan, f2.rowSpan);
                        EditTouchfahrplanGridLayout editTouchfahrplanGridLayout10 = editTouchfahrplanFragment3.editGridLayout;
                        if (editTouchfahrplanGridLayout10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editGridLayout");
                            throw null;
                        }
                        editTouchfahrplanGridLayout10.getTileGrid().addTile(tileFrame5);
                        EditTouchfahrplanGridLayout editTouchfahrplanGridLayout11 = editTouchfahrplanFragment3.editGridLayout;
                        if (editTouchfahrplanGridLayout11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editGridLayout");
                            throw null;
                        }
                        List tileFrames3 = editTouchfahrplanGridLayout11.getPreprocessedTileGrid().tiles.toList();
                        EditTouchfahrplanGridLayout editTouchfahrplanGridLayout12 = editTouchfahrplanFragment3.editGridLayout;
                        if (editTouchfahrplanGridLayout12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editGridLayout");
                            throw null;
                        }
                        editTouchfahrplanFragment3.updateTileGrid(tileFrames3, TileGridUtils.createMatchPairs(editTouchfahrplanGridLayout12.getTileGrid()));
                        // The new frame is selected so further edits apply to the copy carrying
                        // the new text.
                        editTouchfahrplanFragment3.getViewModel().selectTile(tileFrame5);
                    }
                }
                return unit;
            default:
                // The bridge is fetched before the result is inspected. Its value is cast to
                // Database at each use, for both the insert and the query.
                LazyValue lazy = editModeDialogFragment.getResultBridge();
                String requestKey4 = (String) obj;
                Bundle result2 = (Bundle) obj2;
                String tag4 = EditModeDialogFragment.TAG;
                requestKey4.getClass();
                result2.getClass();
                // The place is null when the key is absent or holds something other than a Place,
                // and that case reaches the illegal-state error at the end of this branch.
                Place place = BundleCompat.getParcelable(result2, "RESULT_SELECTED_PLACE", Place.class);
                if (place != null) {
                    String displayName = place.displayName;
                    String shortString = place.type.toShortString();
                    Integer num = 0;
                    String name = place.externalId;
                    Double d = place.latLng.getLatitude();
                    Double d2 = place.latLng.getLongitude();
                    // Null checks on the display name and type string: a place lacking either
                    // throws NullPointerException before anything is stored.
                    displayName.getClass();
                    shortString.getClass();
                    // Holds row, column, row span and column span in that order, as the put calls
                    // below show. With no recorded plus tile, the place is ignored and nothing is
                    // stored.
                    int[] iArr = editModeDialogFragment.getLastClickedPlusTile();
                    if (iArr != null) {
                        int i2 = iArr[0];
                        int i3 = iArr[1];
                        int i4 = iArr[2];
                        int i5 = iArr[3];
                        // Narrowing to short wraps values outside −32768..32767, for example 40000
                        // becomes −25536, before they are written to the row.
                        short s = (short) i2;
                        short s2 = (short) i3;
                        short s3 = (short) i4;
                        short s4 = (short) i5;
                        Database database = (Database) lazy.getValue();
                        database.getClass();
                        // The row is built column by column from the place and the clicked
                        // position. Custom title, subtitle and image path are explicitly null and
                        // the image version is 0, so the new tile starts with no custom text or
                        // image.
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("locationName", displayName);
                        contentValues.put("type", shortString);
                        contentValues.put("customTitle", (String) null);
                        contentValues.put("customSubtitle", (String) null);
                        contentValues.put("customImagePath", (String) null);
                        contentValues.put("customImagePathVersion", num);
                        contentValues.put("externalId", name);
                        // Latitude and longitude come straight from the place's LatLng. They are
                        // later required to be non-null for address and coordinate tiles.
                        contentValues.put("latitude", d);
                        contentValues.put("longitude", d2);
                        contentValues.put("row", Short.valueOf(s));
                        contentValues.put("column", Short.valueOf(s2));
                        contentValues.put("rowSpan", Short.valueOf(s3));
                        contentValues.put("columnSpan", Short.valueOf(s4));
                        // A null result means no row id is available. The record then stays null
                        // and no tile is added.
                        Number insertRow = database.insertRow(contentValues);
                        TileRecord tileRecord = null;
                        if (insertRow != null) {
                            long longValue = insertRow.longValue();
                            Database database3 = (Database) lazy.getValue();
                            database3.getClass();
                            // Reads the just-inserted row back by its id, passed as a string
                            // selection argument.
                            Cursor query = database3.query(null, "_id = ?", new String[]{String.valueOf(longValue)}, null);
                            // An empty cursor leaves the record null, so the insert is not
                            // reflected in the grid.
                            if (query.moveToFirst()) {
                                long j = query.getLong(query.getColumnIndexOrThrow("_id"));
                                int titleIndex = query.getColumnIndexOrThrow("customTitle");
                                // Nullable columns are checked with isNull first, so SQL NULL
                                // becomes a Java null rather than an empty string or zero.
                                String customTitle = query.isNull(titleIndex) ? null : query.getString(titleIndex);
                                int subtitleIndex = query.getColumnIndexOrThrow("customSubtitle");
                                String customSubtitle = query.isNull(subtitleIndex) ? null : query.getString(subtitleIndex);
                                int imagePathIndex = query.getColumnIndexOrThrow("customImagePath");
                                String customImagePath = query.isNull(imagePathIndex) ? null : query.getString(imagePathIndex);
                                Integer imagePathVersion = Integer.valueOf(query.getInt(query.getColumnIndexOrThrow("customImagePathVersion")));
                                int externalIdIndex = query.getColumnIndexOrThrow("externalId");
                                String externalId = query.isNull(externalIdIndex) ? null : query.getString(externalIdIndex);
                                int latitudeIndex = query.getColumnIndexOrThrow("latitude");
                                Double latitude = query.isNull(latitudeIndex) ? null : Double.valueOf(query.getDouble(latitudeIndex));
                                int longitudeIndex = query.getColumnIndexOrThrow("longitude");
                                Double longitude = query.isNull(longitudeIndex) ? null : Double.valueOf(query.getDouble(longitudeIndex));
                                // The record is built from the stored row rather than from the
                                // ContentValues. Note that the constructor receives columnSpan
                                // ahead of rowSpan.
                                tileRecord = new TileRecord(j, StringUtils.getString(query, "locationName"), StringUtils.getString(query, "type"), customTitle, customSubtitle, customImagePath, imagePathVersion, externalId, latitude, longitude, query.getShort(query.getColumnIndexOrThrow("row")), query.getShort(query.getColumnIndexOrThrow("column")), query.getShort(query.getColumnIndexOrThrow("columnSpan")), query.getShort(query.getColumnIndexOrThrow("rowSpan")));
                            }
                            // The cursor is closed whether or not a row was found.
                            query.close();
                        }
                        if (tileRecord != null) {
                            Double d3 = tileRecord.latitude;
                            Double d4 = tileRecord.longitude;
                            Long l = tileRecord.id;
                            String str4 = tileRecord.type;
                            // The stored type string is parsed back into a LocationType, and its
                            // ordinal picks the item kind: 0 NamedTile, 1 UserPoi, 2 address
                            // GeoTile, 3 coordinate GeoTile, 4 no item. Any other ordinal reaches
                            // unreachable.
                            int ordinal = LocationType.parse(str4).ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        if (ordinal != 3) {
                                            if (ordinal != 4) {
                                                Assertions.unreachable();
                                                return null;
                                            }
                                            // Ordinal 4 yields no item, so the row stays in the
                                            // database but no tile is added to the grid.
                                            geoTile = null;
                                        } else {
                                            geoTile = null;
                                            // A coordinate tile needs the id, longitude and
                                            // latitude all present. If any is null the item stays
                                            // null and nothing is added. Longitude is passed
                                            // before latitude, matching the GeoTile copy calls
                                            // above.
                                            if (l != null) {
                                                long longValue2 = l.longValue();
                                                // Replaces the place's external id with the one read
                                                // back from the record.
                                                name = tileRecord.externalId;
                                                if (d4 != null) {
                                                    double doubleValue = d4.doubleValue();
                                                    if (d3 != null) {
                                                        geoTile = new GeoTile(longValue2, name, doubleValue, d3.doubleValue(), LocationType.COORDINATES, tileRecord.locationName, tileRecord.title, tileRecord.subtitle);
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        geoTile = null;
                                        if (l != null) {
                                            long longValue3 = l.longValue();
                                            name = tileRecord.externalId;
                                            if (d4 != null) {
                                                double doubleValue2 = d4.doubleValue();
                                                if (d3 != null) {
                                                    geoTile = new GeoTile(longValue3, name, doubleValue2, d3.doubleValue(), LocationType.ADDRESS, tileRecord.locationName, tileRecord.title, tileRecord.subtitle);
                                                }
                                            }
                                        }
                                    }
                                } else if (l != null) {
                                    // A UserPoi is created with no summary and priority 0; only
                                    // the id decides whether it is created.
                                    geoTile = new UserPoi(l.longValue(), tileRecord.externalId, tileRecord.locationName, tileRecord.title, tileRecord.subtitle, null, 0);
                                } else {
                                    geoTile = null;
                                }
                            } else if (l != null) {
                                // A NamedTile is built the same way as the UserPoi, with a null
                                // summary and priority 0.
                                geoTile = new NamedTile(l.longValue(), tileRecord.externalId, tileRecord.locationName, tileRecord.title, tileRecord.subtitle, null, 0);
                            } else {
                                geoTile = null;
                            }
                            // Only a successfully built item reaches the grid; every null case
                            // above ends here with Unit.
                            if (geoTile != null) {
                                TileEditorFragment editTouchfahrplanFragment4 = (TileEditorFragment) ViewCompatUtils.findChildFragment(editModeDialogFragment).getParentFragmentManager().findFragmentByTag(TileEditorFragment.FRAGMENT_TAG);
                                // The database keeps the clicked row as given, while the frame's
                                // row is shifted up by the view model's row offset. For example,
                                // with a clicked position {5, 1, 2, 2} and an offset of 3, the
                                // stored row is 5 and the frame sits at row 2, column 1, spanning
                                // 2 by 2.
                                TileFrame tileFrame6 = new TileFrame(new ViewFactoryItem(geoTile), i3, i2 - editTouchfahrplanFragment4.getViewModel().getRowOffset(), i5, i4);
                                EditTouchfahrplanGridLayout editTouchfahrplanGridLayout13 = editTouchfahrplanFragment4.editGridLayout;
                                if (editTouchfahrplanGridLayout13 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("editGridLayout");
                                    throw null;
                                }
                                editTouchfahrplanGridLayout13.getTileGrid().addTile(tileFrame6);
                                EditTouchfahrplanGridLayout editTouchfahrplanGridLayout14 = editTouchfahrplanFragment4.editGridLayout;
                                if (editTouchfahrplanGridLayout14 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("editGridLayout");
                                    throw null;
                                }
                                List tileFrames4 = editTouchfahrplanGridLayout14.getPreprocessedTileGrid().tiles.toList();
                                EditTouchfahrplanGridLayout editTouchfahrplanGridLayout15 = editTouchfahrplanFragment4.editGridLayout;
                                if (editTouchfahrplanGridLayout15 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("editGridLayout");
                                    throw null;
                                }
                                // The grid refresh uses the list read after addTile, so it
                                // includes the new frame.
                                editTouchfahrplanFragment4.updateTileGrid(tileFrames4, TileGridUtils.createMatchPairs(editTouchfahrplanGridLayout15.getTileGrid()));
                                EditTouchfahrplanGridLayout editTouchfahrplanGridLayout16 = editTouchfahrplanFragment4.editGridLayout;
                                if (editTouchfahrplanGridLayout16 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("editGridLayout");
                                    throw null;
                                }
                                // Unlike the other branches, the new frame is marked selected on
                                // the layout as well as in the view model.
                                editTouchfahrplanGridLayout16.setSelectedTileFrame(tileFrame6);
                                editTouchfahrplanFragment4.getViewModel().selectTile(tileFrame6);
                            }
                        }
                    }
                } else {
                    // Reached only when no Place was delivered. Errors.throwIllegalState is called
                    // with the message, and if it returns, invoke returns null.
                    Errors.throwIllegalState("Required value was null.");
                    return null;
                }
                // Every path that adds a tile, or gives up quietly on a null id, record,
                // coordinate or position, returns Unit here.
                return unit;
        }
    }
}
