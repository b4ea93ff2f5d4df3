package com.torvelio.yizhu;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Every field here is static final with a literal value, so each one is a compile-time constant.
 * That lets these ids appear where Java requires constants, such as annotation arguments and
 * switch case labels. The class is final and only holds values.
 */
public final class R2 {
  /**
   * Ids in this group share the 0x7f03 prefix. Android resource ids follow the 0xPPTTEEEE layout:
   * package byte, type byte, then entry index. Here the entries run 0x0000 to 0x0002, one per
   * array.
   */
  public static final class array {
    @ArrayRes
    public static final int operate = 0x7f030000;

    @ArrayRes
    public static final int pwd_type = 0x7f030001;

    @ArrayRes
    public static final int wheel_data = 0x7f030002;
  }

  /**
   * Attribute ids use type byte 04 and stay consecutive and unique, from 0x7f04017e up to
   * 0x7f0401cd. Each value must equal the id the resource table holds for that name. A hand-edited
   * or duplicated value would make a lookup resolve to another attribute or fail.
   */
  public static final class attr {
    @AttrRes
    public static final int tabPadding = 0x7f04017e;

    @AttrRes
    public static final int tabPaddingBottom = 0x7f04017f;

    @AttrRes
    public static final int tabPaddingEnd = 0x7f040180;

    @AttrRes
    public static final int tabPaddingStart = 0x7f040181;

    @AttrRes
    public static final int tabPaddingTop = 0x7f040182;

    @AttrRes
    public static final int tabSelectedTextColor = 0x7f040183;

    @AttrRes
    public static final int tabTextAppearance = 0x7f040184;

    @AttrRes
    public static final int tabTextColor = 0x7f040185;

    @AttrRes
    public static final int tag_gravity = 0x7f040186;

    @AttrRes
    public static final int tailTextColor = 0x7f040187;

    @AttrRes
    public static final int textAllCaps = 0x7f040188;

    @AttrRes
    public static final int textAppearanceLargePopupMenu = 0x7f040189;

    @AttrRes
    public static final int textAppearanceListItem = 0x7f04018a;

    @AttrRes
    public static final int textAppearanceListItemSmall = 0x7f04018b;

    @AttrRes
    public static final int textAppearancePopupMenuHeader = 0x7f04018c;

    @AttrRes
    public static final int textAppearanceSearchResultSubtitle = 0x7f04018d;

    @AttrRes
    public static final int textAppearanceSearchResultTitle = 0x7f04018e;

    @AttrRes
    public static final int textAppearanceSmallPopupMenu = 0x7f04018f;

    @AttrRes
    public static final int textColorAlertDialogListItem = 0x7f040190;

    @AttrRes
    public static final int textColorError = 0x7f040191;

    @AttrRes
    public static final int textColorSearchUrl = 0x7f040192;

    @AttrRes
    public static final int theme = 0x7f040193;

    @AttrRes
    public static final int thickness = 0x7f040194;

    @AttrRes
    public static final int thumbTextPadding = 0x7f040195;

    @AttrRes
    public static final int thumbTint = 0x7f040196;

    @AttrRes
    public static final int thumbTintMode = 0x7f040197;

    @AttrRes
    public static final int tickMark = 0x7f040198;

    @AttrRes
    public static final int tickMarkTint = 0x7f040199;

    @AttrRes
    public static final int tickMarkTintMode = 0x7f04019a;

    @AttrRes
    public static final int title = 0x7f04019b;

    @AttrRes
    public static final int titleEnabled = 0x7f04019c;

    @AttrRes
    public static final int titleMargin = 0x7f04019d;

    @AttrRes
    public static final int titleMarginBottom = 0x7f04019e;

    @AttrRes
    public static final int titleMarginEnd = 0x7f04019f;

    @AttrRes
    public static final int titleMarginStart = 0x7f0401a0;

    @AttrRes
    public static final int titleMarginTop = 0x7f0401a1;

    @AttrRes
    public static final int titleMargins = 0x7f0401a2;

    @AttrRes
    public static final int titleTextAppearance = 0x7f0401a3;

    @AttrRes
    public static final int titleTextColor = 0x7f0401a4;

    @AttrRes
    public static final int titleTextStyle = 0x7f0401a5;

    @AttrRes
    public static final int toolbarId = 0x7f0401a6;

    @AttrRes
    public static final int toolbarNavigationButtonStyle = 0x7f0401a7;

    @AttrRes
    public static final int toolbarStyle = 0x7f0401a8;

    @AttrRes
    public static final int topLeftRadius = 0x7f0401a9;

    @AttrRes
    public static final int topRightRadius = 0x7f0401aa;

    @AttrRes
    public static final int track = 0x7f0401ab;

    @AttrRes
    public static final int trackTint = 0x7f0401ac;

    @AttrRes
    public static final int trackTintMode = 0x7f0401ad;

    @AttrRes
    public static final int type = 0x7f0401ae;

    @AttrRes
    public static final int umanoAnchorPoint = 0x7f0401af;

    @AttrRes
    public static final int umanoClipPanel = 0x7f0401b0;

    @AttrRes
    public static final int umanoDragView = 0x7f0401b1;

    @AttrRes
    public static final int umanoFadeColor = 0x7f0401b2;

    @AttrRes
    public static final int umanoFlingVelocity = 0x7f0401b3;

    @AttrRes
    public static final int umanoInitialState = 0x7f0401b4;

    @AttrRes
    public static final int umanoOverlay = 0x7f0401b5;

    @AttrRes
    public static final int umanoPanelHeight = 0x7f0401b6;

    @AttrRes
    public static final int umanoParallaxOffset = 0x7f0401b7;

    @AttrRes
    public static final int umanoScrollInterpolator = 0x7f0401b8;

    @AttrRes
    public static final int umanoScrollableView = 0x7f0401b9;

    @AttrRes
    public static final int umanoShadowHeight = 0x7f0401ba;

    @AttrRes
    public static final int unFoldText = 0x7f0401bb;

    @AttrRes
    public static final int useCompatPadding = 0x7f0401bc;

    @AttrRes
    public static final int voiceIcon = 0x7f0401bd;

    @AttrRes
    public static final int wheelview_dividerColor = 0x7f0401be;

    @AttrRes
    public static final int wheelview_gravity = 0x7f0401bf;

    @AttrRes
    public static final int wheelview_lineSpacingMultiplier = 0x7f0401c0;

    @AttrRes
    public static final int wheelview_textColorCenter = 0x7f0401c1;

    @AttrRes
    public static final int wheelview_textColorOut = 0x7f0401c2;

    @AttrRes
    public static final int wheelview_textSize = 0x7f0401c3;

    @AttrRes
    public static final int windowActionBar = 0x7f0401c4;

    @AttrRes
    public static final int windowActionBarOverlay = 0x7f0401c5;

    @AttrRes
    public static final int windowActionModeOverlay = 0x7f0401c6;

    @AttrRes
    public static final int windowFixedHeightMajor = 0x7f0401c7;

    @AttrRes
    public static final int windowFixedHeightMinor = 0x7f0401c8;

    @AttrRes
    public static final int windowFixedWidthMajor = 0x7f0401c9;

    @AttrRes
    public static final int windowFixedWidthMinor = 0x7f0401ca;

    @AttrRes
    public static final int windowMinWidthMajor = 0x7f0401cb;

    @AttrRes
    public static final int windowMinWidthMinor = 0x7f0401cc;

    @AttrRes
    public static final int windowNoTitle = 0x7f0401cd;
  }
}
