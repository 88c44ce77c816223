package com.cyletec;

import androidx.lifecycle.MutableLiveData;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.DataModel.OTCustomConfigurator;
import com.lansano.otpublishers.headless.Public.DataModel.OTProxyType;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

/**
 * The library half of MultiActionFunction (kinds 11 and 13, the Compose shadow and graphics-layer blocks;
 * its default branch, the consent SDK banner binding of a consent SDK copy), moved out of it as it stands;
 * nothing in the app builds these kinds, so this file stays out of the build.
 */
final class MultiActionFunctionLibrary {
    public final int classId;
    public final Object target;

    MultiActionFunctionLibrary(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    public final Object invoke(Object obj) {
        int classId = this.classId;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        switch (classId) {
            case 11: {
                Style style = (Style) obj;
                ShadowSpec shadowSpec = (ShadowSpec) obj2;
                float elevation = shadowSpec.elevation;
                // The elevation is scaled by the density, so 4 at density 2.0 gives 8. Case 13
                // passes its elevation through unscaled.
                style.setShadowElevation(style.density.getDensity() * elevation);
                style.setShape(shadowSpec.shape);
                style.setClip(shadowSpec.clip);
                style.setAmbientShadowColor(shadowSpec.ambientColor);
                style.setSpotShadowColor(shadowSpec.spotColor);
                return unit;
            }
            case 13: {
                Style style2 = (Style) obj;
                ShapeProperties shapeProperties = (ShapeProperties) obj2;
                style2.setScaleX(shapeProperties.scaleX);
                style2.setScaleY(shapeProperties.scaleY);
                style2.setAlpha(shapeProperties.alpha);
                style2.setShadowElevation(shapeProperties.shadowElevation);
                float rotationZ = shapeProperties.rotationZ;
                // Rotation, camera distance and compositing strategy are written directly and set
                // their own changedFlags bit only when the value actually differs. Re-applying the
                // same value leaves the flags untouched.
                if (style2.rotationZ != rotationZ) {
                    style2.changedFlags |= 0x400;
                    style2.rotationZ = rotationZ;
                }
                float cameraDistance = shapeProperties.cameraDistance;
                if (style2.cameraDistance != cameraDistance) {
                    style2.changedFlags |= 0x800;
                    style2.cameraDistance = cameraDistance;
                }
                style2.setTransformOrigin(shapeProperties.transformOrigin);
                style2.setShape(shapeProperties.shape);
                style2.setClip(shapeProperties.clip);
                style2.setAmbientShadowColor(shapeProperties.ambientColor);
                style2.setSpotShadowColor(shapeProperties.spotColor);
                int compositingStrategy = shapeProperties.compositingStrategy;
                if (style2.compositingStrategy != compositingStrategy) {
                    style2.changedFlags |= 0x80000;
                    style2.compositingStrategy = compositingStrategy;
                }
                return unit;
            }
            default: {
                com.lansano.otpublishers.headless.UI.DataModels.a bannerData = (com.lansano.otpublishers.headless.UI.DataModels.a) obj;
                com.lansano.otpublishers.headless.UI.fragment.n fragment = (com.lansano.otpublishers.headless.UI.fragment.n) obj2;
                LazyViewModel2 lazyViewModel2 = fragment.p_2;
                com.lansano.otpublishers.headless.UI.UIProperty.g uiProperty = bannerData.t;
                NotificationGroupInfo notificationGroupInfo = bannerData.u;
                com.lansano.otpublishers.headless.Internal.Helper.h helper = com.lansano.otpublishers.headless.UI.fragment.n.y;
                // All click listeners are attached before any view is styled. Each fragment.j
                // listener differs only by its index, and the vendor link gets its own listener
                // bound to uiProperty.
                BannerLayoutBinding clickBinding = fragment.W().b;
                ((Button) clickBinding.primaryButton).setOnClickListener(new com.lansano.otpublishers.headless.UI.fragment.j(fragment, 1));
                ((Button) clickBinding.secondaryButton).setOnClickListener(new com.lansano.otpublishers.headless.UI.fragment.j(fragment, 2));
                ((TextView) clickBinding.closeLink).setOnClickListener(new com.lansano.otpublishers.headless.UI.fragment.j(fragment, 3));
                ((TextView) clickBinding.layoutButtonText).setOnClickListener(new com.lansano.otpublishers.headless.UI.fragment.j(fragment, 4));
                ((Button) clickBinding.tertiaryButton).setOnClickListener(new com.lansano.otpublishers.headless.UI.fragment.j(fragment, 5));
                ((TextView) clickBinding.vendorLink)
                        .setOnClickListener(new com.lansano.otpublishers.headless.Internal.syncnotif.a(7, fragment, uiProperty));
                clickBinding.closeImage.setOnClickListener(new com.lansano.otpublishers.headless.UI.fragment.j(fragment, 6));
                clickBinding.pcLinkImage.setOnClickListener(new com.lansano.otpublishers.headless.UI.fragment.j(fragment, 7));
                ((TextView) clickBinding.iabLink).setOnClickListener(new com.lansano.otpublishers.headless.UI.fragment.j(fragment, 8));
                ((Button) clickBinding.iabButton).setOnClickListener(new com.lansano.otpublishers.headless.UI.fragment.j(fragment, 0));
                com.lansano.otpublishers.headless.UI.UIProperty.g propertyGroup = bannerData.t;
                BannerLayoutBinding layoutBinding = fragment.W().b;
                if ("one_third".equals(propertyGroup.b)) {
                    // In the one_third layout the scroll view fills the width (-1, MATCH_PARENT)
                    // and wraps its height (-2, WRAP_CONTENT). Rules 3 (BELOW) and 2 (ABOVE) place
                    // it between the header and the button row.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
                    View headerLayout = (RelativeLayout) layoutBinding.headerLayout;
                    View buttonLayout = (LinearLayout) layoutBinding.buttonLayout;
                    layoutParams.addRule(3, headerLayout.getId());
                    layoutParams.addRule(2, buttonLayout.getId());
                    ((ScrollView) layoutBinding.scrollView).setLayoutParams(layoutParams);
                    // Orientation 2 is landscape, which uses the larger button-layout padding at
                    // the bottom; portrait uses the very small margin.
                    int bottomPadding = fragment.getResources().getConfiguration().orientation == 2
                            ? fragment.getResources()
                            .getDimensionPixelSize(com.lansano.otpublishers.headless.b.ot_button_layout_padding)
                            : fragment.getResources()
                            .getDimensionPixelSize(com.lansano.otpublishers.headless.b.ot_margin_very_small);
                    int dimensionPixelSize = fragment.getResources()
                            .getDimensionPixelSize(com.lansano.otpublishers.headless.b.ot_margin_text);
                    buttonLayout.setPadding(dimensionPixelSize, 0, dimensionPixelSize, bottomPadding);
                }
                View headerView = (RelativeLayout) fragment.W().b.headerLayout;
                com.lansano.otpublishers.headless.UI.DataModels.a headerData = (com.lansano.otpublishers.headless.UI.DataModels.a) ((com.lansano.otpublishers.headless.UI.viewmodel.b) lazyViewModel2.getValue()).v
                        .getValue();
                // The header is VISIBLE (0) only for one_third and GONE (8) otherwise. The layout
                // name is read from the live value, not from bannerData, and a null live value
                // hides the header.
                headerView.setVisibility("one_third".equals(headerData != null ? headerData.t.b : null) ? 0 : 8);
                if ("one_third".equals(propertyGroup.b)) {
                    ImageView closeImage = fragment.W().b.closeImage;
                    com.lansano.otpublishers.headless.UI.UIProperty.c closeButtonProperty = propertyGroup.h;
                    closeButtonProperty.getClass();
                    MutableLiveData closeLiveData = ((com.lansano.otpublishers.headless.UI.viewmodel.b) lazyViewModel2.getValue()).v;
                    com.lansano.otpublishers.headless.UI.DataModels.a closeData = (com.lansano.otpublishers.headless.UI.DataModels.a) closeLiveData.getValue();
                    com.lansano.otpublishers.headless.UI.UIProperty.c closeLiveProperty;
                    String closeColor;
                    if (closeData != null && (closeLiveProperty = closeData.t.h) != null) {
                        closeColor = closeLiveProperty.e;
                    } else {
                        closeColor = null;
                    }
                    // Each color below is resolved the same way. The live value's own setting
                    // comes first, an empty string counts as missing, and only then is a fallback
                    // field read.
                    if (closeColor == null || closeColor.length() == 0) {
                        closeColor = null;
                    }
                    if (closeColor == null) {
                        com.lansano.otpublishers.headless.UI.DataModels.a closeFallbackData = (com.lansano.otpublishers.headless.UI.DataModels.a) closeLiveData.getValue();
                        if (closeFallbackData != null) {
                            RequestConfig closeFallbackConfig = closeFallbackData.t.e;
                            if (closeFallbackConfig != null) {
                                closeColor = (String) closeFallbackConfig.color;
                            } else {
                                closeColor = null;
                            }
                        } else {
                            closeColor = null;
                        }
                    }
                    // The close icon is tinted and shown only when its d flag parses as "true"
                    // (case-insensitive); any other text, null included, hides it.
                    if (closeColor != null && closeColor.length() != 0) {
                        closeImage.setColorFilter(Color.parseColor(closeColor));
                    }
                    closeImage.setVisibility(Boolean.parseBoolean(closeButtonProperty.d) ? 0 : 8);
                    closeImage.setContentDescription(closeButtonProperty.b);
                    TextView compactTitle = (TextView) fragment.W().b.compactTitle;
                    RequestConfig cookieConsentBannerTitle = propertyGroup.c;
                    cookieConsentBannerTitle.getClass();
                    // The compact title is shown only when its config visibility is exactly 0.
                    compactTitle.setVisibility(cookieConsentBannerTitle.visibility == 0 ? 0 : 8);
                    MutableLiveData compactLiveData = ((com.lansano.otpublishers.headless.UI.viewmodel.b) lazyViewModel2.getValue()).v;
                    com.lansano.otpublishers.headless.UI.DataModels.a compactData = (com.lansano.otpublishers.headless.UI.DataModels.a) compactLiveData.getValue();
                    RequestConfig compactLiveConfig;
                    String compactColor;
                    if (compactData != null && (compactLiveConfig = compactData.t.c) != null) {
                        compactColor = (String) compactLiveConfig.color;
                    } else {
                        compactColor = null;
                    }
                    if (compactColor == null || compactColor.length() == 0) {
                        compactColor = null;
                    }
                    if (compactColor == null) {
                        com.lansano.otpublishers.headless.UI.DataModels.a compactFallbackData = (com.lansano.otpublishers.headless.UI.DataModels.a) compactLiveData.getValue();
                        if (compactFallbackData != null) {
                            compactColor = compactFallbackData.h;
                        } else {
                            compactColor = null;
                        }
                    }
                    com.lansano.otpublishers.headless.UI.TVUI.adapter.p.H(compactTitle, cookieConsentBannerTitle, compactColor, true, fragment.r);
                    com.lansano.otpublishers.headless.UI.TVUI.adapter.p.M(compactTitle, (String) cookieConsentBannerTitle.text);
                }
                BannerLayoutBinding mainBinding = fragment.W().b;
                View titleLayout = (LinearLayout) mainBinding.titleLayout;
                TextView footerView = (TextView) mainBinding.footerText;
                com.lansano.otpublishers.headless.UI.DataModels.a titleLayoutData = (com.lansano.otpublishers.headless.UI.DataModels.a) ((com.lansano.otpublishers.headless.UI.viewmodel.b) lazyViewModel2.getValue()).v
                        .getValue();
                // The title layout is the inverse of the header: it is shown for every layout
                // except one_third.
                titleLayout.setVisibility(!"one_third".equals(titleLayoutData != null ? titleLayoutData.t.b : null) ? 0 : 8);
                MutableLiveData backgroundLiveData = ((com.lansano.otpublishers.headless.UI.viewmodel.b) lazyViewModel2.getValue()).v;
                com.lansano.otpublishers.headless.UI.DataModels.a backgroundData = (com.lansano.otpublishers.headless.UI.DataModels.a) backgroundLiveData.getValue();
                String backgroundColor;
                if (backgroundData != null) {
                    backgroundColor = backgroundData.t.a;
                } else {
                    backgroundColor = null;
                }
                if (backgroundColor == null || backgroundColor.length() == 0) {
                    backgroundColor = null;
                }
                if (backgroundColor == null) {
                    com.lansano.otpublishers.headless.UI.DataModels.a backgroundFallbackData = (com.lansano.otpublishers.headless.UI.DataModels.a) backgroundLiveData.getValue();
                    if (backgroundFallbackData != null) {
                        backgroundColor = backgroundFallbackData.k;
                    } else {
                        backgroundColor = null;
                    }
                }
                // The background is set only when a non-empty color was found; otherwise the root
                // keeps its existing background.
                if (backgroundColor != null && backgroundColor.length() != 0) {
                    ((RelativeLayout) mainBinding.rootLayout).setBackgroundColor(Color.parseColor(backgroundColor));
                }
                MutableLiveData linkImageLiveData = ((com.lansano.otpublishers.headless.UI.viewmodel.b) lazyViewModel2.getValue()).v;
                com.lansano.otpublishers.headless.UI.DataModels.a linkImageData = (com.lansano.otpublishers.headless.UI.DataModels.a) linkImageLiveData.getValue();
                com.lansano.otpublishers.headless.UI.UIProperty.c linkImageProperty;
                String linkImageColor;
                if (linkImageData != null && (linkImageProperty = linkImageData.t.h) != null) {
                    linkImageColor = linkImageProperty.e;
                } else {
                    linkImageColor = null;
                }
                if (linkImageColor == null || linkImageColor.length() == 0) {
                    linkImageColor = null;
                }
                if (linkImageColor == null) {
                    com.lansano.otpublishers.headless.UI.DataModels.a linkImageFallbackData = (com.lansano.otpublishers.headless.UI.DataModels.a) linkImageLiveData.getValue();
                    if (linkImageFallbackData != null) {
                        RequestConfig linkImageFallbackConfig = linkImageFallbackData.t.e;
                        if (linkImageFallbackConfig != null) {
                            linkImageColor = (String) linkImageFallbackConfig.color;
                        } else {
                            linkImageColor = null;
                        }
                    } else {
                        linkImageColor = null;
                    }
                }
                // The link image is tinted only when Internal.a.p rejects the resolved color.
                if (!com.lansano.otpublishers.headless.Internal.a.p(linkImageColor)) {
                    mainBinding.pcLinkImage.getDrawable().setTint(Color.parseColor(linkImageColor));
                }
                RequestConfig footerConfig = propertyGroup.e;
                footerConfig.getClass();
                String footerString;
                // The footer shows only when enabled equals "true" ignoring case and the text is
                // non-empty; otherwise it is GONE.
                if (String.valueOf(true).equalsIgnoreCase((String) footerConfig.enabled) && (footerString = (String) footerConfig.text) != null
                        && footerString.length() != 0) {
                    com.lansano.otpublishers.headless.UI.TVUI.adapter.p.M(footerView, (String) footerConfig.text);
                } else {
                    footerView.setVisibility(8);
                }
                TextView vendorLinkAlert = (TextView) mainBinding.vendorLink;
                String policyText = bannerData.r;
                String policyUrl = bannerData.q;
                boolean showPolicyLink = bannerData.p;
                vendorLinkAlert.setVisibility(Boolean.parseBoolean(propertyGroup.l.d) ? 0 : 8);
                vendorLinkAlert.setText((String) propertyGroup.l.a.text);
                BannerLayoutBinding textBinding = fragment.W().b;
                TextView titleText = (TextView) textBinding.titleText;
                RequestConfig headerText = propertyGroup.c;
                headerText.getClass();
                MutableLiveData headerLiveData = ((com.lansano.otpublishers.headless.UI.viewmodel.b) lazyViewModel2.getValue()).v;
                com.lansano.otpublishers.headless.UI.DataModels.a headerTextData = (com.lansano.otpublishers.headless.UI.DataModels.a) headerLiveData.getValue();
                RequestConfig headerLiveConfig;
                String headerColor;
                if (headerTextData != null && (headerLiveConfig = headerTextData.t.c) != null) {
                    headerColor = (String) headerLiveConfig.color;
                } else {
                    headerColor = null;
                }
                if (headerColor == null || headerColor.length() == 0) {
                    headerColor = null;
                }
                if (headerColor == null) {
                    com.lansano.otpublishers.headless.UI.DataModels.a headerFallbackData = (com.lansano.otpublishers.headless.UI.DataModels.a) headerLiveData.getValue();
                    headerColor = headerFallbackData != null ? headerFallbackData.h : null;
                }
                com.lansano.otpublishers.headless.UI.TVUI.adapter.p.H(titleText, headerText, headerColor, true, fragment.r);
                // In one_third the compact title above carries the header text, so the main title
                // is hidden here.
                if ("one_third".equals(propertyGroup.b)) {
                    titleText.setVisibility(8);
                } else {
                    RequestConfig headerText2 = propertyGroup.c;
                    headerText2.getClass();
                    String headerString = (String) headerText2.text;
                    titleText.setVisibility(headerText2.visibility);
                    com.lansano.otpublishers.headless.UI.TVUI.adapter.p.M(titleText, headerString);
                }
                TextView policyLink = (TextView) textBinding.policyLink;
                RequestConfig itemLink = propertyGroup.d;
                itemLink.getClass();
                MutableLiveData policyLiveData = ((com.lansano.otpublishers.headless.UI.viewmodel.b) lazyViewModel2.getValue()).v;
                com.lansano.otpublishers.headless.UI.DataModels.a policyData = (com.lansano.otpublishers.headless.UI.DataModels.a) policyLiveData.getValue();
                RequestConfig policyLiveConfig;
                String policyColor;
                if (policyData != null && (policyLiveConfig = policyData.t.d) != null) {
                    policyColor = (String) policyLiveConfig.color;
                } else {
                    policyColor = null;
                }
                if (policyColor == null || policyColor.length() == 0) {
                    policyColor = null;
                }
                if (policyColor == null) {
                    com.lansano.otpublishers.headless.UI.DataModels.a policyFallbackData = (com.lansano.otpublishers.headless.UI.DataModels.a) policyLiveData.getValue();
                    policyColor = policyFallbackData != null ? policyFallbackData.h : null;
                }
                com.lansano.otpublishers.headless.UI.TVUI.adapter.p.H(policyLink, itemLink, policyColor, true, fragment.r);
                // The policy link needs the show flag, a non-empty URL and non-empty text. The
                // detail text below needs only the flag and the URL.
                policyLink.setVisibility(showPolicyLink && policyUrl != null && policyUrl.length() != 0 && policyText.length() > 0 ? 0 : 8);
                com.lansano.otpublishers.headless.UI.TVUI.adapter.p.M(policyLink, policyText);
                BannerLayoutBinding footerBinding = fragment.W().b;
                RequestConfig footerText = propertyGroup.e;
                footerText.getClass();
                TextView footerTextView = (TextView) footerBinding.footerText;
                MutableLiveData footerLiveData = ((com.lansano.otpublishers.headless.UI.viewmodel.b) lazyViewModel2.getValue()).v;
                com.lansano.otpublishers.headless.UI.DataModels.a footerData = (com.lansano.otpublishers.headless.UI.DataModels.a) footerLiveData.getValue();
                RequestConfig footerLiveConfig;
                String footerColor;
                if (footerData != null && (footerLiveConfig = footerData.t.e) != null) {
                    footerColor = (String) footerLiveConfig.color;
                } else {
                    footerColor = null;
                }
                if (footerColor == null || footerColor.length() == 0) {
                    footerColor = null;
                }
                if (footerColor == null) {
                    com.lansano.otpublishers.headless.UI.DataModels.a footerFallbackData = (com.lansano.otpublishers.headless.UI.DataModels.a) footerLiveData.getValue();
                    footerColor = footerFallbackData != null ? footerFallbackData.h : null;
                }
                com.lansano.otpublishers.headless.UI.TVUI.adapter.p.H(footerTextView, footerText, footerColor, false, fragment.r);
                TextView detailText = (TextView) footerBinding.detailText;
                RequestConfig learnMoreText = propertyGroup.f;
                learnMoreText.getClass();
                MutableLiveData learnMoreLiveData = ((com.lansano.otpublishers.headless.UI.viewmodel.b) lazyViewModel2.getValue()).v;
                com.lansano.otpublishers.headless.UI.DataModels.a learnMoreData = (com.lansano.otpublishers.headless.UI.DataModels.a) learnMoreLiveData.getValue();
                RequestConfig learnMoreLiveConfig;
                String learnMoreColor;
                if (learnMoreData != null && (learnMoreLiveConfig = learnMoreData.t.f) != null) {
                    learnMoreColor = (String) learnMoreLiveConfig.color;
                } else {
                    learnMoreColor = null;
                }
                if (learnMoreColor == null || learnMoreColor.length() == 0) {
                    learnMoreColor = null;
                }
                if (learnMoreColor == null) {
                    com.lansano.otpublishers.headless.UI.DataModels.a learnMoreFallbackData = (com.lansano.otpublishers.headless.UI.DataModels.a) learnMoreLiveData.getValue();
                    learnMoreColor = learnMoreFallbackData != null ? learnMoreFallbackData.h : null;
                }
                com.lansano.otpublishers.headless.UI.TVUI.adapter.p.H(detailText, learnMoreText, learnMoreColor, false, fragment.r);
                detailText.setVisibility(showPolicyLink && policyUrl != null && policyUrl.length() != 0 ? 0 : 8);
                MutableLiveData detailLiveData = ((com.lansano.otpublishers.headless.UI.viewmodel.b) lazyViewModel2.getValue()).v;
                com.lansano.otpublishers.headless.UI.DataModels.a detailData = (com.lansano.otpublishers.headless.UI.DataModels.a) detailLiveData.getValue();
                String proxyLogoUrl = "";
                String detailString;
                if (detailData != null) {
                    String rawDetail = detailData.s;
                    // Pattern flag 32 is DOTALL, so a tag anywhere across several lines counts as
                    // markup. A null source is tested as empty text and counts as plain.
                    com.lansano.otpublishers.headless.UI.DataModels.a markupData = (com.lansano.otpublishers.headless.UI.DataModels.a) detailLiveData.getValue();
                    String markupSource;
                    if (markupData != null) {
                        markupSource = markupData.s;
                    } else {
                        markupSource = null;
                    }
                    // markup content only gets its escaped slashes undone, plain lists lose brackets and quotes
                    if (Pattern.compile(".*\\<[^>]+>.*", 32).matcher(markupSource == null ? "" : markupSource).matches()) {
                        com.lansano.otpublishers.headless.UI.DataModels.a htmlData = (com.lansano.otpublishers.headless.UI.DataModels.a) detailLiveData.getValue();
                        if (htmlData != null) {
                            detailString = StringsKt.replace(htmlData.s, "\\/", "/", false);
                        } else {
                            detailString = "";
                        }
                        // Markup wrapped as a list, for example ["<b>A</b>"], is stripped the same
                        // way as plain text.
                        if (StringsKt.startsWith(detailString, "[", false) && StringsKt.endsWith(detailString, "]", false)) {
                            if ((com.lansano.otpublishers.headless.UI.DataModels.a) detailLiveData.getValue() != null) {
                                detailString = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(detailString, "[", "", false), "]", "", false), "\"", "", false), "\\", "", false);
                            } else {
                                detailString = null;
                            }
                        }
                    } else if ((com.lansano.otpublishers.headless.UI.DataModels.a) detailLiveData.getValue() != null) {
                        // Plain text loses every bracket, double quote and backslash, so
                        // ["Ads","Analytics"] becomes Ads,Analytics.
                        detailString = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(rawDetail, "[", "", false), "]", "", false), "\"", "", false), "\\", "", false);
                    } else {
                        detailString = null;
                    }
                } else {
                    // With no live value the detail text is cleared to an empty string.
                    detailString = "";
                }
                detailText.setText(detailString);
                BannerLayoutBinding buttonBinding = fragment.W().b;
                TextView acceptAllView = (TextView) buttonBinding.layoutButtonText;
                View pcLinkView = buttonBinding.pcLinkImage;
                RequestConfig buttonConfig = propertyGroup.m.a;
                buttonConfig.getClass();
                com.lansano.otpublishers.headless.UI.UIProperty.f alertLayoutButton = propertyGroup.m;
                alertLayoutButton.getClass();
                com.lansano.otpublishers.headless.UI.TVUI.adapter.p.L(acceptAllView, alertLayoutButton, notificationGroupInfo, bannerData, fragment.r);
                // The text is set before the check below reads it back, so visibility reflects the
                // new text. Visibility 0 alone is not enough when that text is empty.
                acceptAllView.setText((String) buttonConfig.text);
                CharSequence acceptAllText;
                int acceptAllVisibility;
                if (buttonConfig.visibility == 0 && (acceptAllText = acceptAllView.getText()) != null && acceptAllText.length() != 0) {
                    acceptAllVisibility = 0;
                } else {
                    acceptAllVisibility = 8;
                }
                acceptAllView.setVisibility(acceptAllVisibility);
                acceptAllView.setContentDescription(com.lansano.otpublishers.headless.Internal.Helper.h.m((String) buttonConfig.text, propertyGroup.z));
                String acceptAllDescription = propertyGroup.x;
                AccessibilityHelper.setDelegate(acceptAllView, new com.lansano.otpublishers.headless.UI.extensions.d(acceptAllDescription, 0));
                TextView vendorLinkView = (TextView) buttonBinding.vendorLink;
                com.lansano.otpublishers.headless.UI.UIProperty.f rpLayoutbtn = propertyGroup.l;
                rpLayoutbtn.getClass();
                com.lansano.otpublishers.headless.UI.TVUI.adapter.p.L(vendorLinkView, rpLayoutbtn, notificationGroupInfo, bannerData, fragment.r);
                String vendorLinkDescription = rpLayoutbtn.a();
                AccessibilityHelper.setDelegate(vendorLinkView, new com.lansano.otpublishers.headless.UI.extensions.d(vendorLinkDescription, 0));
                String vendorLinkExtra = propertyGroup.w;
                // With extra text present the description joins three parts with ".  ", for
                // example "Label.  Extra.  Z".
                if (vendorLinkExtra != null && vendorLinkExtra.length() != 0) {
                    vendorLinkView.setContentDescription((String) rpLayoutbtn.a.text + ".  " + propertyGroup.w + ".  " + propertyGroup.z);
                }
                com.lansano.otpublishers.headless.UI.UIProperty.c rpGroupRef = propertyGroup.h;
                rpGroupRef.getClass();
                // When h.d is not "true" the link image is hidden and no IAB control is touched.
                if (!Boolean.parseBoolean(rpGroupRef.d)) {
                    pcLinkView.setVisibility(8);
                } else if (Boolean.parseBoolean(rpGroupRef.c)) {
                    String iabText = rpGroupRef.i.g;
                    if (iabText != null && iabText.length() != 0) {
                        Button iabButtonView = (Button) fragment.W().b.iabButton;
                        com.lansano.otpublishers.headless.UI.UIProperty.b iABButton = rpGroupRef.i;
                        iABButton.getClass();
                        if (Boolean.parseBoolean(iABButton.h)) {
                            iabButtonView.setText(rpGroupRef.i.g);
                            iabButtonView.setVisibility(0);
                            MutableLiveData iabTextLiveData = ((com.lansano.otpublishers.headless.UI.viewmodel.b) lazyViewModel2.getValue()).v;
                            com.lansano.otpublishers.headless.UI.DataModels.a iabTextData = (com.lansano.otpublishers.headless.UI.DataModels.a) iabTextLiveData.getValue();
                            com.lansano.otpublishers.headless.UI.UIProperty.c iabTextGroup;
                            com.lansano.otpublishers.headless.UI.UIProperty.b iabTextButton;
                            String iabTextColor;
                            if (iabTextData != null && (iabTextGroup = iabTextData.t.h) != null && (iabTextButton = iabTextGroup.i) != null) {
                                iabTextColor = iabTextButton.b;
                            } else {
                                iabTextColor = null;
                            }
                            if (iabTextColor == null || iabTextColor.length() == 0) {
                                iabTextColor = null;
                            }
                            if (iabTextColor == null) {
                                com.lansano.otpublishers.headless.UI.DataModels.a iabTextFallbackData = (com.lansano.otpublishers.headless.UI.DataModels.a) iabTextLiveData.getValue();
                                iabTextColor = iabTextFallbackData != null ? iabTextFallbackData.i : null;
                            }
                            MutableLiveData iabBackgroundLiveData = ((com.lansano.otpublishers.headless.UI.viewmodel.b) lazyViewModel2.getValue()).v;
                            com.lansano.otpublishers.headless.UI.DataModels.a iabBackgroundData = (com.lansano.otpublishers.headless.UI.DataModels.a) iabBackgroundLiveData.getValue();
                            com.lansano.otpublishers.headless.UI.UIProperty.c iabBackgroundGroup;
                            com.lansano.otpublishers.headless.UI.UIProperty.b iabBackgroundButton;
                            String iabBackgroundColor;
                            if (iabBackgroundData != null && (iabBackgroundGroup = iabBackgroundData.t.h) != null && (iabBackgroundButton = iabBackgroundGroup.i) != null) {
                                iabBackgroundColor = iabBackgroundButton.c;
                            } else {
                                iabBackgroundColor = null;
                            }
                            if (iabBackgroundColor == null || iabBackgroundColor.length() == 0) {
                                iabBackgroundColor = null;
                            }
                            // The button background falls back in three steps: the button's own
                            // color, then the group color a, then the data's j field.
                            if (iabBackgroundColor == null) {
                                com.lansano.otpublishers.headless.UI.DataModels.a iabGroupData = (com.lansano.otpublishers.headless.UI.DataModels.a) iabBackgroundLiveData.getValue();
                                com.lansano.otpublishers.headless.UI.UIProperty.c iabGroupProperty;
                                if (iabGroupData != null && (iabGroupProperty = iabGroupData.t.h) != null) {
                                    iabBackgroundColor = iabGroupProperty.a;
                                } else {
                                    iabBackgroundColor = null;
                                }
                                if (iabBackgroundColor == null || iabBackgroundColor.length() == 0) {
                                    iabBackgroundColor = null;
                                }
                                if (iabBackgroundColor == null) {
                                    com.lansano.otpublishers.headless.UI.DataModels.a iabBackgroundFallbackData = (com.lansano.otpublishers.headless.UI.DataModels.a) iabBackgroundLiveData.getValue();
                                    iabBackgroundColor = iabBackgroundFallbackData != null ? iabBackgroundFallbackData.j : null;
                                }
                            }
                            com.lansano.otpublishers.headless.UI.TVUI.adapter.p.D(iabButtonView, iABButton, iabTextColor, iabBackgroundColor, iABButton.d, fragment.r);
                        }
                        TextView iabLinkView = (TextView) fragment.W().b.iabLink;
                        com.lansano.otpublishers.headless.UI.UIProperty.b iabLink = rpGroupRef.i;
                        iabLink.getClass();
                        if (!Boolean.parseBoolean(iabLink.h)) {
                            iabLinkView.setText(rpGroupRef.i.g);
                            MutableLiveData iabLinkLiveData = ((com.lansano.otpublishers.headless.UI.viewmodel.b) lazyViewModel2.getValue()).v;
                            com.lansano.otpublishers.headless.UI.DataModels.a iabLinkData = (com.lansano.otpublishers.headless.UI.DataModels.a) iabLinkLiveData.getValue();
                            NotificationGroupInfo iabLinkInfo;
                            String iabLinkColor;
                            if (iabLinkData != null && (iabLinkInfo = iabLinkData.u) != null) {
                                iabLinkColor = iabLinkInfo.color;
                            } else {
                                iabLinkColor = null;
                            }
                            if (iabLinkColor == null || iabLinkColor.length() == 0) {
                                iabLinkColor = null;
                            }
                            // The link color falls back from the notification color to the group
                            // color a, then to the data's h field, and is applied only when
                            // non-empty.
                            if (iabLinkColor == null) {
                                com.lansano.otpublishers.headless.UI.DataModels.a iabLinkGroupData = (com.lansano.otpublishers.headless.UI.DataModels.a) iabLinkLiveData.getValue();
                                com.lansano.otpublishers.headless.UI.UIProperty.c iabLinkGroup;
                                if (iabLinkGroupData != null && (iabLinkGroup = iabLinkGroupData.t.h) != null) {
                                    iabLinkColor = iabLinkGroup.a;
                                } else {
                                    iabLinkColor = null;
                                }
                                if (iabLinkColor == null || iabLinkColor.length() == 0) {
                                    iabLinkColor = null;
                                }
                                if (iabLinkColor == null) {
                                    com.lansano.otpublishers.headless.UI.DataModels.a iabLinkFallbackData = (com.lansano.otpublishers.headless.UI.DataModels.a) iabLinkLiveData.getValue();
                                    if (iabLinkFallbackData != null) {
                                        iabLinkColor = iabLinkFallbackData.h;
                                    } else {
                                        iabLinkColor = null;
                                    }
                                }
                            }
                            if (iabLinkColor != null && iabLinkColor.length() != 0) {
                                iabLinkView.setTextColor(Color.parseColor(iabLinkColor));
                            }
                            iabLinkView.setVisibility(0);
                            com.lansano.otpublishers.headless.UI.TVUI.adapter.p.I(iabLinkView, notificationGroupInfo);
                            iabLinkView.setContentDescription(com.lansano.otpublishers.headless.Internal.Helper.h.m(rpGroupRef.i.g,
                                    propertyGroup.z));
                        }
                    } else {
                        // c is set but there is no IAB label, so the link image is shown instead.
                        pcLinkView.setVisibility(0);
                        pcLinkView.setContentDescription(rpGroupRef.h.l());
                    }
                } else {
                    // Without c the plain link image is always shown, with its accessibility label
                    // from h.l().
                    pcLinkView.setVisibility(0);
                    pcLinkView.setContentDescription(rpGroupRef.h.l());
                }
                BannerLayoutBinding dpdBinding = fragment.W().b;
                TextView dpdTitleView = (TextView) dpdBinding.dpdTitleAfterTitle;
                RequestConfig dpdConfig = propertyGroup.g;
                dpdConfig.getClass();
                TextView afterDpdView = (TextView) dpdBinding.dpdTitleAfterDpd;
                TextView afterDescriptionView = (TextView) dpdBinding.dpdTitleAfterDescription;
                // All three title slots are styled with the same config and color. Only the slot
                // chosen below is made visible and filled.
                com.lansano.otpublishers.headless.UI.TVUI.adapter.p.H(dpdTitleView, dpdConfig,
                        ((com.lansano.otpublishers.headless.UI.viewmodel.b) lazyViewModel2.getValue()).O(), false, fragment.r);
                com.lansano.otpublishers.headless.UI.TVUI.adapter.p.H(afterDescriptionView, dpdConfig,
                        ((com.lansano.otpublishers.headless.UI.viewmodel.b) lazyViewModel2.getValue()).O(), false, fragment.r);
                com.lansano.otpublishers.headless.UI.TVUI.adapter.p.H(afterDpdView, dpdConfig,
                        ((com.lansano.otpublishers.headless.UI.viewmodel.b) lazyViewModel2.getValue()).O(), false, fragment.r);
                String dpdPosition = bannerData.o;
                RequestConfig consentDPTitleConfig = propertyGroup.g;
                consentDPTitleConfig.getClass();
                String dpdTitle = (String) consentDPTitleConfig.text;
                // The title appears only when enabled is "true" (case-insensitive) and the text is
                // non-empty; otherwise no slot is changed.
                if (String.valueOf(true).equalsIgnoreCase((String) consentDPTitleConfig.enabled)) {
                    String dpdTitleCheck = (String) consentDPTitleConfig.text;
                    if (dpdTitleCheck != null && dpdTitleCheck.length() != 0) {
                        // the position setting picks which of the three title slots shows the text
                        if (dpdPosition.equals("AfterTitle")) {
                            // keeps the slot after the title
                        } else if (dpdPosition.equals("AfterDPD")) {
                            dpdTitleView = afterDpdView;
                        } else {
                            // Any position other than the two named ones, including an unexpected
                            // value, uses the slot after the description.
                            dpdTitleView = afterDescriptionView;
                        }
                        dpdTitleView.setVisibility(0);
                        com.lansano.otpublishers.headless.UI.TVUI.adapter.p.M(dpdTitleView, dpdTitle);
                    }
                }
                ImageView logoImage = fragment.W().b.logoImage;
                com.lansano.otpublishers.headless.UI.DataModels.a logoData = (com.lansano.otpublishers.headless.UI.DataModels.a) ((com.lansano.otpublishers.headless.UI.viewmodel.b) lazyViewModel2.getValue()).v
                        .getValue();
                // The logo is hidden in one_third and its sizing below is skipped there.
                logoImage.setVisibility(!"one_third".equals(logoData != null ? logoData.t.b : null) ? 0 : 8);
                logoImage.setContentDescription(propertyGroup.n.b());
                if (!"one_third".equals(propertyGroup.b)) {
                    com.lansano.otpublishers.headless.UI.UIProperty.d logoProperty = propertyGroup.n;
                    logoProperty.getClass();
                    if (logoProperty.d()) {
                        // The logo box is half of the j.b(..., false) value wide and a ninth of
                        // j.b(..., true) high, using integer division. For 1080 and 2340 that
                        // gives 540 by 260.
                        int screenHeight = com.lansano.otpublishers.headless.UI.Helper.j.b(fragment.requireActivity(), true);
                        int logoWidth = com.lansano.otpublishers.headless.UI.Helper.j.b(fragment.requireActivity(), false) / 2;
                        int logoHeight = screenHeight / 9;
                        int logoMargin = logoImage.getResources()
                                .getDimensionPixelSize(com.lansano.otpublishers.headless.b.ot_margin_very_small);
                        // Gravity 17 is CENTER, with only a top margin.
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(logoWidth, logoHeight);
                        layoutParams2.gravity = 17;
                        layoutParams2.setMargins(0, logoMargin, 0, 0);
                        logoImage.setLayoutParams(layoutParams2);
                        // When g.U holds, these parameters replace the centered ones with START
                        // gravity (8388611) and an extra end margin.
                        if (com.lansano.otpublishers.headless.Internal.Helper.g.U(logoImage.getContext())) {
                            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(logoWidth, logoHeight);
                            layoutParams3.gravity = 8388611;
                            layoutParams3.setMargins(0, logoMargin,
                                    logoImage.getResources()
                                    .getDimensionPixelSize(com.lansano.otpublishers.headless.b.ot_logo_margin), 0);
                            logoImage.setLayoutParams(layoutParams3);
                        }
                        // g.S means the banner logo set in OTConfiguration is used. Nothing is
                        // loaded when the configuration or its logo is null.
                        if (com.lansano.otpublishers.headless.Internal.Helper.g.S(logoImage.getContext())) {
                            OTConfiguration oTConfiguration = fragment.r;
                            if (oTConfiguration != null) {
                                Drawable bannerLogo = oTConfiguration.getBannerLogo();
                                if (bannerLogo != null) {
                                    logoImage.setImageDrawable(bannerLogo);
                                }
                            }
                        } else if (com.lansano.otpublishers.headless.Internal.Helper.g.W(logoImage.getContext())
                                && !com.lansano.otpublishers.headless.Internal.Helper.g.R(logoImage.getContext())) {
                            com.lansano.otpublishers.headless.UI.TVUI.adapter.p.T(fragment.r, "otConfiguration");
                            OTConfiguration oTConfiguration2 = fragment.r;
                            com.lansano.otpublishers.headless.UI.TVUI.adapter.p.T(oTConfiguration2 != null ? oTConfiguration2.getBannerLogo()
                                    : null, " otConfiguration?.bannerLogo?");
                            OTConfiguration oTConfiguration3 = fragment.r;
                            if (oTConfiguration3 != null) {
                                Drawable bannerLogo2 = oTConfiguration3.getBannerLogo();
                                if (bannerLogo2 != null) {
                                    OTLogger.c(3, "OTSDKBanner", "Loading offline set logo for Banner.");
                                    logoImage.setImageDrawable(bannerLogo2);
                                }
                            }
                        } else {
                            // A malformed logo URL is logged and leaves proxyLogoUrl empty. The
                            // logo is still requested with the plain URL and the ic_ot drawable.
                            try {
                                URL url = new URL(logoProperty.c());
                                OTProxyType.BannerLogo bannerLogoProxy = new OTProxyType.BannerLogo(url);
                                proxyLogoUrl = OTCustomConfigurator.Companion.getProxyDomainURLString(bannerLogoProxy);
                            } catch (Exception e2) {
                                ErrorLog.log("error while populating banner logo using proxy", e2.getMessage(),
                                        "OTSDKBanner");
                            }
                            String logoUrl = logoProperty.c();
                            com.lansano.otpublishers.headless.UI.TVUI.adapter.p.y(com.lansano.otpublishers.headless.c.ic_ot,
                                    logoImage, proxyLogoUrl, logoUrl, "Banner");
                        }
                    } else {
                        // Without a logo the height is reset to WRAP_CONTENT (-2) and the view is
                        // GONE.
                        logoImage.getLayoutParams().height = -2;
                        logoImage.setVisibility(8);
                    }
                }
                // Y runs last, after every view above has been bound.
                com.lansano.otpublishers.headless.UI.fragment.n.Y(fragment, bannerData, propertyGroup, notificationGroupInfo);
                return unit;
            }
        }
    }
}
