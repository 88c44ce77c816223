/*
 * Maps names to int ids, one public static field per name. The fields are not final, so Java
 * cannot treat them as compile-time constants. They are read at run time, cannot serve as switch
 * case labels, and a write to any of them changes the value every reader sees. All values are
 * distinct. Through x_right they rise in step with the names in alphabetical order, uppercase
 * names first, and the last six fields break that order.
 */
package com.cyletec;

public abstract class ViewIds5 {
    /**
     * Values are not consecutive: 2131361799 lies between NO_DEBUG and SHOW_ALL and belongs to no
     * field, so an id cannot be found by counting from a neighbor.
     */
    public static int NO_DEBUG = 2131361798;
    public static int SHOW_ALL = 2131361800;
    public static int SHOW_PATH = 2131361801;
    public static int SHOW_PROGRESS = 2131361802;
    public static int above = 2131361831;
    public static int accelerate = 2131361832;
    /**
     * actionDown, actionDownUp and actionUp are 2131361891 to 2131361893 with no gap, in the same
     * order as their names.
     */
    public static int actionDown = 2131361891;
    public static int actionDownUp = 2131361892;
    public static int actionUp = 2131361893;
    public static int aligned = 2131361960;
    public static int allStates = 2131361962;
    public static int animateToEnd = 2131361988;
    public static int animateToStart = 2131361989;
    public static int antiClockwise = 2131361993;
    public static int anticipate = 2131361994;
    public static int asConfigured = 2131362005;
    public static int auto = 2131362011;
    public static int autoComplete = 2131362012;
    public static int autoCompleteToEnd = 2131362013;
    public static int autoCompleteToStart = 2131362014;
    public static int axisRelative = 2131362028;
    public static int baseline = 2131362079;
    public static int below = 2131362086;
    public static int bestChoice = 2131362091;
    public static int bottom = 2131362114;
    public static int bounce = 2131362130;
    public static int callMeasure = 2131362167;
    public static int carryVelocity = 2131362184;
    public static int center = 2131362188;
    public static int chain = 2131362196;
    public static int chain2 = 2131362197;
    public static int clockwise = 2131362245;
    public static int closest = 2131362256;
    public static int constraint = 2131362377;
    public static int continuousVelocity = 2131362405;
    public static int cos = 2131362419;
    public static int currentState = 2131362464;
    public static int decelerate = 2131362521;
    public static int decelerateAndComplete = 2131362522;
    public static int deltaRelative = 2131362536;
    /**
     * The drag fields run from 2131362629 to 2131362637 except 2131362633, which sits between
     * dragEnd and dragLeft and has no name here.
     */
    public static int dragAnticlockwise = 2131362629;
    public static int dragClockwise = 2131362630;
    public static int dragDown = 2131362631;
    public static int dragEnd = 2131362632;
    public static int dragLeft = 2131362634;
    public static int dragRight = 2131362635;
    public static int dragStart = 2131362636;
    public static int dragUp = 2131362637;
    /**
     * easeIn, easeInOut, easeOut and east take four consecutive values, 2131362657 to 2131362660.
     */
    public static int easeIn = 2131362657;
    public static int easeInOut = 2131362658;
    public static int easeOut = 2131362659;
    public static int east = 2131362660;
    public static int end = 2131362700;
    public static int flip = 2131362809;
    public static int frost = 2131362838;
    public static int gone = 2131362863;
    public static int honorRequest = 2131362951;
    /**
     * horizontal is 2131362952 and horizontal_only is 2131362954, which leaves one value unnamed
     * between them; vertical and vertical_only show the same gap of two.
     */
    public static int horizontal = 2131362952;
    public static int horizontal_only = 2131362954;
    public static int ignore = 2131362981;
    public static int ignoreRequest = 2131362982;
    public static int immediateStop = 2131362995;
    public static int included = 2131362999;
    public static int invisible = 2131363035;
    public static int jumpToEnd = 2131363107;
    public static int jumpToStart = 2131363108;
    public static int layout = 2131363124;
    public static int left = 2131363129;
    public static int linear = 2131363159;
    public static int match_constraint = 2131363227;
    public static int match_parent = 2131363228;
    public static int middle = 2131363258;
    public static int motion_base = 2131363280;
    public static int neverCompleteToEnd = 2131363347;
    public static int neverCompleteToStart = 2131363348;
    /**
     * noState, none and normal are consecutive at 2131363357 to 2131363359, yet north follows at
     * 2131363363, four higher.
     */
    public static int noState = 2131363357;
    public static int none = 2131363358;
    public static int normal = 2131363359;
    public static int north = 2131363363;
    public static int overshoot = 2131363550;
    public static int packed = 2131363551;
    public static int parent = 2131363555;
    public static int parentRelative = 2131363557;
    public static int path = 2131363571;
    public static int pathRelative = 2131363572;
    public static int percent = 2131363601;
    public static int position = 2131363623;
    public static int postLayout = 2131363625;
    public static int rectangles = 2131363726;
    public static int reverseSawtooth = 2131363804;
    public static int right = 2131363805;
    public static int sawtooth = 2131363841;
    /**
     * sharedValueSet and sharedValueUnset differ by exactly one, 2131364001 and 2131364002.
     */
    public static int sharedValueSet = 2131364001;
    public static int sharedValueUnset = 2131364002;
    public static int sin = 2131364040;
    public static int skipped = 2131364044;
    public static int south = 2131364056;
    public static int spline = 2131364077;
    public static int spread = 2131364079;
    public static int spread_inside = 2131364080;
    public static int spring = 2131364081;
    public static int square = 2131364082;
    public static int standard = 2131364086;
    public static int start = 2131364087;
    public static int startHorizontal = 2131364090;
    public static int startVertical = 2131364095;
    public static int staticLayout = 2131364100;
    public static int staticPostLayout = 2131364101;
    public static int stop = 2131364115;
    /**
     * Gaps between neighbors vary widely, as from stop at 2131364115 to top at 2131364353, 238
     * apart.
     */
    public static int top = 2131364353;
    public static int triangle = 2131364549;
    public static int vertical = 2131364710;
    public static int vertical_only = 2131364712;
    public static int view_transition = 2131364737;
    public static int visible = 2131364744;
    public static int west = 2131364779;
    public static int wrap = 2131364789;
    public static int wrap_content = 2131364790;
    public static int wrap_content_constrained = 2131364791;
    /**
     * x_left and x_right, 2131364797 and 2131364798, are the largest values in the class.
     */
    public static int x_left = 2131364797;
    public static int x_right = 2131364798;
    /**
     * From here on the values drop back below x_right: contactInfoHeader at 2131362384 falls
     * between constraint and continuousVelocity, so the table as a whole is not sorted by value.
     */
    public static int contactInfoHeader = 2131362384;
    public static int messageInput = 2131363256;
    public static int scrollableContent = 2131363859;
    /**
     * The three send fields are consecutive, 2131363958 to 2131363960, and lie between
     * scrollableContent and the sharedValue pair in value.
     */
    public static int sendButton = 2131363958;
    public static int sendButtonContainerInline = 2131363959;
    public static int sendButtonContainerSticky = 2131363960;
}
