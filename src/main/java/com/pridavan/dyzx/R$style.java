/*
 * Holds one int constant per style name: 824 public static final int fields whose values run
 * without a gap from 2131951616 to 2131952439, each one greater than the field declared before it.
 * A field's value can therefore be worked out from its position: the field at zero-based position
 * k holds 2131951616 + k. Each field is a constant variable, so javac copies its value into every
 * class that references it, and changing a number here does not reach code compiled against the
 * old value until that code is rebuilt. The class has no methods, no mutable state and no required
 * call order.
 */
package com.pridavan.dyzx;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated; every member is read statically as R$style.NAME. Reading a constant variable does
 * not trigger class initialization, so using these fields does not even require this class to be
 * loaded at runtime.
 */
public final class R$style {

    /**
     * Lowest value in the table. Any field's value minus this one gives that field's zero-based
     * position: for AnimBottom, 2131951618 − 2131951616 = 2, so it is the third field declared.
     */
    public static final int AlertDialog_AppCompat = 2131951616;

    /**
     * Fields are declared in name order, and a name that is a prefix of another comes first, which
     * is why this longer name follows AlertDialog_AppCompat and takes the next value, 2131951617.
     */
    public static final int AlertDialog_AppCompat_Light = 2131951617;

    public static final int AnimBottom = 2131951618;

    /**
     * The five Animation_ fields take 2131951619 through 2131951623. Their order follows the text
     * of the whole name, so the three AppCompat entries come before the Design and
     * MaterialComponents ones.
     */
    public static final int Animation_AppCompat_Dialog = 2131951619;

    public static final int Animation_AppCompat_DropDownUp = 2131951620;

    public static final int Animation_AppCompat_Tooltip = 2131951621;

    public static final int Animation_Design_BottomSheetDialog = 2131951622;

    public static final int Animation_MaterialComponents_BottomSheetDialog = 2131951623;

    /**
     * The three App-prefixed names take 2131951624, 2131951625 and 2131951626. AppBaseTheme comes
     * first because the letter B sorts before T.
     */
    public static final int AppBaseTheme = 2131951624;

    public static final int AppTheme = 2131951625;

    public static final int AppThemeTranslucent = 2131951626;

    /**
     * The Base_ prefix covers 210 consecutive fields, from this one at 2131951627 to
     * Base_Widget_MaterialComponents_TextView at 2131951836. No other shared prefix in the table
     * spans more entries.
     */
    public static final int Base_AlertDialog_AppCompat = 2131951627;

    public static final int Base_AlertDialog_AppCompat_Light = 2131951628;

    public static final int Base_Animation_AppCompat_Dialog = 2131951629;

    public static final int Base_Animation_AppCompat_DropDownUp = 2131951630;

    public static final int Base_Animation_AppCompat_Tooltip = 2131951631;

    /**
     * This is a separate constant from the CardView fields further down: 2131951632 here against
     * 2131951847 for CardView. The shared suffix links nothing, and each field keeps its own
     * value.
     */
    public static final int Base_CardView = 2131951632;

    public static final int Base_DialogWindowTitle_AppCompat = 2131951633;

    public static final int Base_DialogWindowTitleBackground_AppCompat = 2131951634;

    /**
     * The three Base_MaterialAlertDialog title fields take 2131951635 to 2131951637. Their order,
     * Icon, Panel, Text, follows the last segment of the name alphabetically.
     */
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2131951635;

    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2131951636;

    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2131951637;

    /**
     * Base_TextAppearance fields run from 2131951638 to 2131951689, 52 entries. That covers the
     * AppCompat, MaterialComponents and Widget groups together, since all of them share this
     * prefix.
     */
    public static final int Base_TextAppearance_AppCompat = 2131951638;

    /**
     * Body1, Body2 and Button sit in that order because the names are compared letter by letter:
     * "Bod" sorts before "But", and Body1 precedes Body2 on the final digit.
     */
    public static final int Base_TextAppearance_AppCompat_Body1 = 2131951639;

    public static final int Base_TextAppearance_AppCompat_Body2 = 2131951640;

    public static final int Base_TextAppearance_AppCompat_Button = 2131951641;

    public static final int Base_TextAppearance_AppCompat_Caption = 2131951642;

    public static final int Base_TextAppearance_AppCompat_Display1 = 2131951643;

    public static final int Base_TextAppearance_AppCompat_Display2 = 2131951644;

    public static final int Base_TextAppearance_AppCompat_Display3 = 2131951645;

    public static final int Base_TextAppearance_AppCompat_Display4 = 2131951646;

    public static final int Base_TextAppearance_AppCompat_Headline = 2131951647;

    public static final int Base_TextAppearance_AppCompat_Inverse = 2131951648;

    public static final int Base_TextAppearance_AppCompat_Large = 2131951649;

    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131951650;

    /**
     * This Light_Widget name sits between Large_Inverse and Medium rather than among the Widget
     * entries. Placement depends only on the full name, and "Light" falls after "Large_Inverse"
     * and before "Medium".
     */
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131951651;

    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131951652;

    public static final int Base_TextAppearance_AppCompat_Medium = 2131951653;

    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131951654;

    public static final int Base_TextAppearance_AppCompat_Menu = 2131951655;

    public static final int Base_TextAppearance_AppCompat_SearchResult = 2131951656;

    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131951657;

    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131951658;

    public static final int Base_TextAppearance_AppCompat_Small = 2131951659;

    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131951660;

    public static final int Base_TextAppearance_AppCompat_Subhead = 2131951661;

    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131951662;

    public static final int Base_TextAppearance_AppCompat_Title = 2131951663;

    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131951664;

    public static final int Base_TextAppearance_AppCompat_Tooltip = 2131951665;

    /**
     * The Widget sub-run of Base_TextAppearance_AppCompat starts here at 2131951666 and ends with
     * TextView_SpinnerItem at 2131951682, 17 entries in all.
     */
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131951666;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131951667;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131951668;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131951669;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131951670;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131951671;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131951672;

    public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131951673;

    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131951674;

    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131951675;

    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131951676;

    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131951677;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131951678;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131951679;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131951680;

    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131951681;

    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131951682;

    /**
     * The four Base_TextAppearance_MaterialComponents fields take 2131951683 to 2131951686. They
     * follow the AppCompat entries because "AppCompat" sorts before "MaterialComponents".
     */
    public static final int Base_TextAppearance_MaterialComponents_Badge = 2131951683;

    public static final int Base_TextAppearance_MaterialComponents_Button = 2131951684;

    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 2131951685;

    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 2131951686;

    /**
     * The last three Base_TextAppearance fields, 2131951687 to 2131951689, carry a Widget segment
     * directly after TextAppearance. The Base_Theme run then begins at 2131951690.
     */
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131951687;

    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131951688;

    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131951689;

    /**
     * Base_Theme fields run from 2131951690 to 2131951723, 34 entries, ending with
     * Base_Theme_NoActionBar just before the Base_ThemeOverlay run starts.
     */
    public static final int Base_Theme_AppCompat = 2131951690;

    public static final int Base_Theme_AppCompat_CompactMenu = 2131951691;

    public static final int Base_Theme_AppCompat_Dialog = 2131951692;

    public static final int Base_Theme_AppCompat_Dialog_Alert = 2131951693;

    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131951694;

    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131951695;

    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131951696;

    public static final int Base_Theme_AppCompat_Light = 2131951697;

    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131951698;

    public static final int Base_Theme_AppCompat_Light_Dialog = 2131951699;

    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131951700;

    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131951701;

    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131951702;

    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131951703;

    /**
     * The Base_Theme_MaterialComponents sub-run covers 19 fields, 2131951704 to 2131951722.
     * Wherever a name has a Bridge variant, that variant follows it directly, as Bridge does here
     * at 2131951705.
     */
    public static final int Base_Theme_MaterialComponents = 2131951704;

    public static final int Base_Theme_MaterialComponents_Bridge = 2131951705;

    public static final int Base_Theme_MaterialComponents_CompactMenu = 2131951706;

    public static final int Base_Theme_MaterialComponents_Dialog = 2131951707;

    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2131951708;

    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 2131951709;

    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131951710;

    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131951711;

    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2131951712;

    public static final int Base_Theme_MaterialComponents_Light = 2131951713;

    public static final int Base_Theme_MaterialComponents_Light_Bridge = 2131951714;

    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131951715;

    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131951716;

    public static final int Base_Theme_MaterialComponents_Light_Dialog = 2131951717;

    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131951718;

    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2131951719;

    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131951720;

    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131951721;

    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131951722;

    /**
     * Although "Overlay" starts with a letter, Base_Theme_NoActionBar, at 2131951723, still
     * precedes the Base_ThemeOverlay names. Throughout the table an underscore right after a
     * shared prefix sorts ahead of a letter in the same place.
     */
    public static final int Base_Theme_NoActionBar = 2131951723;

    /**
     * The ten Base_ThemeOverlay fields take 2131951724 to 2131951733. Seven use the AppCompat
     * segment and three use MaterialComponents.
     */
    public static final int Base_ThemeOverlay_AppCompat = 2131951724;

    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131951725;

    public static final int Base_ThemeOverlay_AppCompat_Dark = 2131951726;

    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131951727;

    public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131951728;

    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131951729;

    public static final int Base_ThemeOverlay_AppCompat_Light = 2131951730;

    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2131951731;

    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131951732;

    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131951733;

    /**
     * The twelve Base_V14 fields run from 2131951734 to 2131951745. Like every other name here,
     * they are placed by text and not by any number inside the name.
     */
    public static final int Base_V14_Theme_MaterialComponents = 2131951734;

    public static final int Base_V14_Theme_MaterialComponents_Bridge = 2131951735;

    public static final int Base_V14_Theme_MaterialComponents_Dialog = 2131951736;

    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2131951737;

    public static final int Base_V14_Theme_MaterialComponents_Light = 2131951738;

    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2131951739;

    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131951740;

    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2131951741;

    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2131951742;

    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2131951743;

    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131951744;

    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131951745;

    /**
     * Base_V21 has five fields (2131951746–2131951750), V22 two (751–752), V23 two (753–754), V26
     * three (755–757) and V28 two (758–759). Each range is given by its last four digits.
     */
    public static final int Base_V21_Theme_AppCompat = 2131951746;

    public static final int Base_V21_Theme_AppCompat_Dialog = 2131951747;

    public static final int Base_V21_Theme_AppCompat_Light = 2131951748;

    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131951749;

    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131951750;

    public static final int Base_V22_Theme_AppCompat = 2131951751;

    public static final int Base_V22_Theme_AppCompat_Light = 2131951752;

    public static final int Base_V23_Theme_AppCompat = 2131951753;

    public static final int Base_V23_Theme_AppCompat_Light = 2131951754;

    public static final int Base_V26_Theme_AppCompat = 2131951755;

    public static final int Base_V26_Theme_AppCompat_Light = 2131951756;

    public static final int Base_V26_Widget_AppCompat_Toolbar = 2131951757;

    public static final int Base_V28_Theme_AppCompat = 2131951758;

    public static final int Base_V28_Theme_AppCompat_Light = 2131951759;

    /**
     * Base_V7 comes after Base_V28 because the names are compared as text, and the character 7
     * sorts after 2. Its eight fields take 2131951760 to 2131951767.
     */
    public static final int Base_V7_Theme_AppCompat = 2131951760;

    public static final int Base_V7_Theme_AppCompat_Dialog = 2131951761;

    public static final int Base_V7_Theme_AppCompat_Light = 2131951762;

    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131951763;

    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131951764;

    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131951765;

    public static final int Base_V7_Widget_AppCompat_EditText = 2131951766;

    public static final int Base_V7_Widget_AppCompat_Toolbar = 2131951767;

    /**
     * The Base_Widget_AppCompat run is 58 fields long, from 2131951768 to 2131951825, and includes
     * the Light_ entries nested inside it.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 2131951768;

    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131951769;

    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131951770;

    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131951771;

    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131951772;

    public static final int Base_Widget_AppCompat_ActionButton = 2131951773;

    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131951774;

    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131951775;

    public static final int Base_Widget_AppCompat_ActionMode = 2131951776;

    public static final int Base_Widget_AppCompat_ActivityChooserView = 2131951777;

    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131951778;

    public static final int Base_Widget_AppCompat_Button = 2131951779;

    public static final int Base_Widget_AppCompat_Button_Borderless = 2131951780;

    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131951781;

    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131951782;

    public static final int Base_Widget_AppCompat_Button_Colored = 2131951783;

    public static final int Base_Widget_AppCompat_Button_Small = 2131951784;

    public static final int Base_Widget_AppCompat_ButtonBar = 2131951785;

    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131951786;

    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131951787;

    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131951788;

    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131951789;

    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131951790;

    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131951791;

    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131951792;

    public static final int Base_Widget_AppCompat_EditText = 2131951793;

    public static final int Base_Widget_AppCompat_ImageButton = 2131951794;

    /**
     * Eight Base_Widget_AppCompat_Light_ fields, 2131951795 to 2131951802, sit between ImageButton
     * and ListMenuView because "Light" sorts between "ImageButton" and "ListMenuView".
     */
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2131951795;

    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131951796;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131951797;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131951798;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131951799;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131951800;

    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131951801;

    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131951802;

    public static final int Base_Widget_AppCompat_ListMenuView = 2131951803;

    public static final int Base_Widget_AppCompat_ListPopupWindow = 2131951804;

    public static final int Base_Widget_AppCompat_ListView = 2131951805;

    public static final int Base_Widget_AppCompat_ListView_DropDown = 2131951806;

    public static final int Base_Widget_AppCompat_ListView_Menu = 2131951807;

    public static final int Base_Widget_AppCompat_PopupMenu = 2131951808;

    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131951809;

    public static final int Base_Widget_AppCompat_PopupWindow = 2131951810;

    public static final int Base_Widget_AppCompat_ProgressBar = 2131951811;

    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131951812;

    public static final int Base_Widget_AppCompat_RatingBar = 2131951813;

    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131951814;

    public static final int Base_Widget_AppCompat_RatingBar_Small = 2131951815;

    public static final int Base_Widget_AppCompat_SearchView = 2131951816;

    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131951817;

    public static final int Base_Widget_AppCompat_SeekBar = 2131951818;

    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131951819;

    public static final int Base_Widget_AppCompat_Spinner = 2131951820;

    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131951821;

    public static final int Base_Widget_AppCompat_TextView = 2131951822;

    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131951823;

    public static final int Base_Widget_AppCompat_Toolbar = 2131951824;

    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131951825;

    /**
     * This single Base_Widget_Design field, 2131951826, sits between the AppCompat and
     * MaterialComponents widget runs by name order.
     */
    public static final int Base_Widget_Design_TabLayout = 2131951826;

    /**
     * The final ten Base_ fields take 2131951827 to 2131951836. The next value, 2131951837,
     * belongs to BottomDialog, which opens the names after Base_.
     */
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 2131951827;

    public static final int Base_Widget_MaterialComponents_CheckedTextView = 2131951828;

    public static final int Base_Widget_MaterialComponents_Chip = 2131951829;

    public static final int Base_Widget_MaterialComponents_PopupMenu = 2131951830;

    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 2131951831;

    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131951832;

    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 2131951833;

    public static final int Base_Widget_MaterialComponents_TextInputEditText = 2131951834;

    public static final int Base_Widget_MaterialComponents_TextInputLayout = 2131951835;

    public static final int Base_Widget_MaterialComponents_TextView = 2131951836;

    /**
     * BottomDialog (2131951837), BottomDialog_Animation (838) and BottomDialogStyle (839) show the
     * ordering rule again: the underscore variant comes before the letter variant.
     */
    public static final int BottomDialog = 2131951837;

    public static final int BottomDialog_Animation = 2131951838;

    public static final int BottomDialogStyle = 2131951839;

    /**
     * A digit suffix sorts after the bare name, so BottomDialogStyle1 takes 2131951840, one more
     * than BottomDialogStyle.
     */
    public static final int BottomDialogStyle1 = 2131951840;

    public static final int BottomInAndOutStyle = 2131951841;

    /**
     * The four CalendarCell names take 2131951842 to 2131951845, and CalendarTitle takes
     * 2131951846. The bare CalendarCell comes before its three underscore variants.
     */
    public static final int CalendarCell = 2131951842;

    public static final int CalendarCell_CalendarDate = 2131951843;

    public static final int CalendarCell_DayHeader = 2131951844;

    public static final int CalendarCell_SubTitle = 2131951845;

    public static final int CalendarTitle = 2131951846;

    /**
     * The three CardView fields take 2131951847 to 2131951849, with Dark before Light by name.
     */
    public static final int CardView = 2131951847;

    public static final int CardView_Dark = 2131951848;

    public static final int CardView_Light = 2131951849;

    /**
     * DialogAnimation, DialogSlideAnimation, DialogStyle and DialogStyle_Dark_Background take
     * 2131951850 to 2131951853 in that order.
     */
    public static final int DialogAnimation = 2131951850;

    public static final int DialogSlideAnimation = 2131951851;

    public static final int DialogStyle = 2131951852;

    public static final int DialogStyle_Dark_Background = 2131951853;

    /**
     * EmptyTheme, FullScreenDialogStyle, HorizontalLine and LandscapeDialogStyle take the four
     * consecutive values 2131951854 to 2131951857.
     */
    public static final int EmptyTheme = 2131951854;

    public static final int FullScreenDialogStyle = 2131951855;

    public static final int HorizontalLine = 2131951856;

    public static final int LandscapeDialogStyle = 2131951857;

    /**
     * The ten MaterialAlertDialog_MaterialComponents fields take 2131951858 to 2131951867. Each
     * CenterStacked variant sits directly after the name it extends.
     */
    public static final int MaterialAlertDialog_MaterialComponents = 2131951858;

    public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 2131951859;

    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2131951860;

    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2131951861;

    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 2131951862;

    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 2131951863;

    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 2131951864;

    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 2131951865;

    public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 2131951866;

    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 2131951867;

    /**
     * The four Picture_Theme_ names, 2131951868 to 2131951871, come before the three PictureTheme
     * names, 2131951872 to 2131951874, because the underscore sorts ahead of the letter T.
     */
    public static final int Picture_Theme_AlertDialog = 2131951868;

    public static final int Picture_Theme_Dialog = 2131951869;

    public static final int Picture_Theme_Dialog_AudioStyle = 2131951870;

    public static final int Picture_Theme_Translucent = 2131951871;

    public static final int PictureThemeDialogFragmentAnim = 2131951872;

    public static final int PictureThemeDialogWindowStyle = 2131951873;

    public static final int PictureThemeWindowStyle = 2131951874;

    /**
     * Platform_ names take 14 fields, 2131951875 to 2131951888. The V21 and V25 entries follow the
     * ThemeOverlay ones because "V" sorts after "T".
     */
    public static final int Platform_AppCompat = 2131951875;

    public static final int Platform_AppCompat_Light = 2131951876;

    public static final int Platform_MaterialComponents = 2131951877;

    public static final int Platform_MaterialComponents_Dialog = 2131951878;

    public static final int Platform_MaterialComponents_Light = 2131951879;

    public static final int Platform_MaterialComponents_Light_Dialog = 2131951880;

    public static final int Platform_ThemeOverlay_AppCompat = 2131951881;

    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131951882;

    public static final int Platform_ThemeOverlay_AppCompat_Light = 2131951883;

    public static final int Platform_V21_AppCompat = 2131951884;

    public static final int Platform_V21_AppCompat_Light = 2131951885;

    public static final int Platform_V25_AppCompat = 2131951886;

    public static final int Platform_V25_AppCompat_Light = 2131951887;

    public static final int Platform_Widget_AppCompat_Spinner = 2131951888;

    /**
     * ProgressDialog and RadingStyle hold 2131951889 and 2131951890, the two names between the
     * Platform_ and RtlOverlay_ runs.
     */
    public static final int ProgressDialog = 2131951889;

    public static final int RadingStyle = 2131951890;

    /**
     * RtlOverlay_ spans 15 fields, 2131951891 to 2131951905. RtlUnderlay_ follows with two more,
     * 2131951906 and 2131951907.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131951891;

    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131951892;

    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131951893;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131951894;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131951895;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131951896;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131951897;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131951898;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131951899;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131951900;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131951901;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131951902;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131951903;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131951904;

    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131951905;

    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131951906;

    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131951907;

    /**
     * The three SDK-prefixed names take 2131951908 to 2131951910. They come before ShapeAppearance
     * because uppercase D sorts before lowercase h.
     */
    public static final int SDKActionBar = 2131951908;

    public static final int SDKAppTheme = 2131951909;

    public static final int SDKDialog = 2131951910;

    /**
     * Five ShapeAppearance_MaterialComponents fields (2131951911–2131951915) come before fifteen
     * ShapeAppearanceOverlay fields (2131951916–2131951930), following the underscore-first rule.
     */
    public static final int ShapeAppearance_MaterialComponents = 2131951911;

    public static final int ShapeAppearance_MaterialComponents_LargeComponent = 2131951912;

    public static final int ShapeAppearance_MaterialComponents_MediumComponent = 2131951913;

    public static final int ShapeAppearance_MaterialComponents_SmallComponent = 2131951914;

    public static final int ShapeAppearance_MaterialComponents_Test = 2131951915;

    public static final int ShapeAppearanceOverlay = 2131951916;

    public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 2131951917;

    public static final int ShapeAppearanceOverlay_BottomRightCut = 2131951918;

    public static final int ShapeAppearanceOverlay_Cut = 2131951919;

    public static final int ShapeAppearanceOverlay_DifferentCornerSize = 2131951920;

    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 2131951921;

    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 2131951922;

    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 2131951923;

    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 2131951924;

    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131951925;

    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2131951926;

    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2131951927;

    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 2131951928;

    public static final int ShapeAppearanceOverlay_TopLeftCut = 2131951929;

    public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 2131951930;

    /**
     * The three StyleProgress names and the field after them take 2131951931 to 2131951934.
     */
    public static final int StyleProgressBarMedal = 2131951931;

    public static final int StyleProgressBarMini = 2131951932;

    public static final int StyleProgressDiscount = 2131951933;

    public static final int SuperPlayerAppProgressBarStyle = 2131951934;

    /**
     * The two fields here take 2131951935 and 2131951936 and are placed by name between
     * SuperPlayerAppProgressBarStyle and Test_.
     */
    public static final int TUIKit_AlertDialogStyle = 2131951935;

    public static final int TUIKit_Theme_Transparent = 2131951936;

    /**
     * The five Test_ fields (2131951937–2131951941) precede the six TestStyle/TestTheme fields
     * (2131951942–2131951947).
     */
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131951937;

    public static final int Test_Theme_MaterialComponents_MaterialCalendar = 2131951938;

    public static final int Test_Widget_MaterialComponents_MaterialCalendar = 2131951939;

    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 2131951940;

    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131951941;

    public static final int TestStyleWithLineHeight = 2131951942;

    public static final int TestStyleWithLineHeightAppearance = 2131951943;

    public static final int TestStyleWithThemeLineHeightAttribute = 2131951944;

    public static final int TestStyleWithoutLineHeight = 2131951945;

    public static final int TestThemeWithLineHeight = 2131951946;

    public static final int TestThemeWithLineHeightDisabled = 2131951947;

    /**
     * TextAppearance_ spans 84 fields, 2131951948 to 2131952031. The AppCompat part is the first
     * 48 of them, up to 2131951995.
     */
    public static final int TextAppearance_AppCompat = 2131951948;

    public static final int TextAppearance_AppCompat_Body1 = 2131951949;

    public static final int TextAppearance_AppCompat_Body2 = 2131951950;

    public static final int TextAppearance_AppCompat_Button = 2131951951;

    public static final int TextAppearance_AppCompat_Caption = 2131951952;

    public static final int TextAppearance_AppCompat_Display1 = 2131951953;

    public static final int TextAppearance_AppCompat_Display2 = 2131951954;

    public static final int TextAppearance_AppCompat_Display3 = 2131951955;

    public static final int TextAppearance_AppCompat_Display4 = 2131951956;

    public static final int TextAppearance_AppCompat_Headline = 2131951957;

    public static final int TextAppearance_AppCompat_Inverse = 2131951958;

    public static final int TextAppearance_AppCompat_Large = 2131951959;

    public static final int TextAppearance_AppCompat_Large_Inverse = 2131951960;

    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131951961;

    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131951962;

    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131951963;

    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131951964;

    public static final int TextAppearance_AppCompat_Medium = 2131951965;

    public static final int TextAppearance_AppCompat_Medium_Inverse = 2131951966;

    public static final int TextAppearance_AppCompat_Menu = 2131951967;

    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131951968;

    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131951969;

    public static final int TextAppearance_AppCompat_Small = 2131951970;

    public static final int TextAppearance_AppCompat_Small_Inverse = 2131951971;

    public static final int TextAppearance_AppCompat_Subhead = 2131951972;

    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131951973;

    public static final int TextAppearance_AppCompat_Title = 2131951974;

    public static final int TextAppearance_AppCompat_Title_Inverse = 2131951975;

    public static final int TextAppearance_AppCompat_Tooltip = 2131951976;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131951977;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131951978;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131951979;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131951980;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131951981;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131951982;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131951983;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131951984;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131951985;

    public static final int TextAppearance_AppCompat_Widget_Button = 2131951986;

    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131951987;

    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131951988;

    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131951989;

    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131951990;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131951991;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131951992;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131951993;

    public static final int TextAppearance_AppCompat_Widget_Switch = 2131951994;

    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131951995;

    /**
     * The ten TextAppearance_Compat_Notification fields take 2131951996 to 2131952005. Each _Media
     * variant sits directly after its base name.
     */
    public static final int TextAppearance_Compat_Notification = 2131951996;

    public static final int TextAppearance_Compat_Notification_Info = 2131951997;

    public static final int TextAppearance_Compat_Notification_Info_Media = 2131951998;

    public static final int TextAppearance_Compat_Notification_Line2 = 2131951999;

    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131952000;

    public static final int TextAppearance_Compat_Notification_Media = 2131952001;

    public static final int TextAppearance_Compat_Notification_Time = 2131952002;

    public static final int TextAppearance_Compat_Notification_Time_Media = 2131952003;

    public static final int TextAppearance_Compat_Notification_Title = 2131952004;

    public static final int TextAppearance_Compat_Notification_Title_Media = 2131952005;

    /**
     * The eight TextAppearance_Design fields take 2131952006 to 2131952013.
     */
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131952006;

    public static final int TextAppearance_Design_Counter = 2131952007;

    public static final int TextAppearance_Design_Counter_Overflow = 2131952008;

    public static final int TextAppearance_Design_Error = 2131952009;

    public static final int TextAppearance_Design_HelperText = 2131952010;

    public static final int TextAppearance_Design_Hint = 2131952011;

    public static final int TextAppearance_Design_Snackbar_Message = 2131952012;

    public static final int TextAppearance_Design_Tab = 2131952013;

    /**
     * The fifteen TextAppearance_MaterialComponents fields take 2131952014 to 2131952028.
     * Headline1 through Headline6 hold the consecutive values 2131952020 to 2131952025.
     */
    public static final int TextAppearance_MaterialComponents_Badge = 2131952014;

    public static final int TextAppearance_MaterialComponents_Body1 = 2131952015;

    public static final int TextAppearance_MaterialComponents_Body2 = 2131952016;

    public static final int TextAppearance_MaterialComponents_Button = 2131952017;

    public static final int TextAppearance_MaterialComponents_Caption = 2131952018;

    public static final int TextAppearance_MaterialComponents_Chip = 2131952019;

    public static final int TextAppearance_MaterialComponents_Headline1 = 2131952020;

    public static final int TextAppearance_MaterialComponents_Headline2 = 2131952021;

    public static final int TextAppearance_MaterialComponents_Headline3 = 2131952022;

    public static final int TextAppearance_MaterialComponents_Headline4 = 2131952023;

    public static final int TextAppearance_MaterialComponents_Headline5 = 2131952024;

    public static final int TextAppearance_MaterialComponents_Headline6 = 2131952025;

    public static final int TextAppearance_MaterialComponents_Overline = 2131952026;

    public static final int TextAppearance_MaterialComponents_Subtitle1 = 2131952027;

    public static final int TextAppearance_MaterialComponents_Subtitle2 = 2131952028;

    /**
     * The last three TextAppearance_ fields, 2131952029 to 2131952031, use the Widget segment.
     */
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131952029;

    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131952030;

    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131952031;

    /**
     * The 67 TextViewTextStyle fields take 2131952032 to 2131952098 in text order, not numeric
     * order. TextViewTextStyle10 (2131952034) comes before TextViewTextStyle2 (2131952047), so
     * comparing values does not follow the suffix numbers.
     */
    public static final int TextViewTextStyle = 2131952032;

    public static final int TextViewTextStyle1 = 2131952033;

    public static final int TextViewTextStyle10 = 2131952034;

    public static final int TextViewTextStyle11 = 2131952035;

    public static final int TextViewTextStyle12 = 2131952036;

    public static final int TextViewTextStyle13 = 2131952037;

    public static final int TextViewTextStyle14 = 2131952038;

    public static final int TextViewTextStyle15 = 2131952039;

    public static final int TextViewTextStyle16 = 2131952040;

    /**
     * Underscore suffixes follow their base name directly: TextViewTextStyle16_1 is 2131952041,
     * one after TextViewTextStyle16, and the two TextViewTextStyle17 variants take 2131952043 and
     * 2131952044.
     */
    public static final int TextViewTextStyle16_1 = 2131952041;

    public static final int TextViewTextStyle17 = 2131952042;

    public static final int TextViewTextStyle17_1 = 2131952043;

    public static final int TextViewTextStyle17_2 = 2131952044;

    public static final int TextViewTextStyle18 = 2131952045;

    public static final int TextViewTextStyle19 = 2131952046;

    public static final int TextViewTextStyle2 = 2131952047;

    public static final int TextViewTextStyle20 = 2131952048;

    public static final int TextViewTextStyle21 = 2131952049;

    public static final int TextViewTextStyle23 = 2131952050;

    public static final int TextViewTextStyle24 = 2131952051;

    public static final int TextViewTextStyle25 = 2131952052;

    public static final int TextViewTextStyle26 = 2131952053;

    public static final int TextViewTextStyle27 = 2131952054;

    public static final int TextViewTextStyle28 = 2131952055;

    public static final int TextViewTextStyle29 = 2131952056;

    public static final int TextViewTextStyle3 = 2131952057;

    public static final int TextViewTextStyle30 = 2131952058;

    public static final int TextViewTextStyle31 = 2131952059;

    public static final int TextViewTextStyle32 = 2131952060;

    public static final int TextViewTextStyle33 = 2131952061;

    public static final int TextViewTextStyle34 = 2131952062;

    public static final int TextViewTextStyle35 = 2131952063;

    public static final int TextViewTextStyle36 = 2131952064;

    public static final int TextViewTextStyle37 = 2131952065;

    public static final int TextViewTextStyle38 = 2131952066;

    public static final int TextViewTextStyle39 = 2131952067;

    public static final int TextViewTextStyle4 = 2131952068;

    public static final int TextViewTextStyle40 = 2131952069;

    public static final int TextViewTextStyle41 = 2131952070;

    public static final int TextViewTextStyle42 = 2131952071;

    public static final int TextViewTextStyle43 = 2131952072;

    public static final int TextViewTextStyle44 = 2131952073;

    public static final int TextViewTextStyle45 = 2131952074;

    public static final int TextViewTextStyle46 = 2131952075;

    public static final int TextViewTextStyle47 = 2131952076;

    public static final int TextViewTextStyle48 = 2131952077;

    public static final int TextViewTextStyle49 = 2131952078;

    public static final int TextViewTextStyle5 = 2131952079;

    public static final int TextViewTextStyle50 = 2131952080;

    public static final int TextViewTextStyle51 = 2131952081;

    public static final int TextViewTextStyle52 = 2131952082;

    public static final int TextViewTextStyle53 = 2131952083;

    public static final int TextViewTextStyle54 = 2131952084;

    public static final int TextViewTextStyle55 = 2131952085;

    public static final int TextViewTextStyle56 = 2131952086;

    public static final int TextViewTextStyle57 = 2131952087;

    public static final int TextViewTextStyle58 = 2131952088;

    public static final int TextViewTextStyle59 = 2131952089;

    public static final int TextViewTextStyle6 = 2131952090;

    public static final int TextViewTextStyle60 = 2131952091;

    public static final int TextViewTextStyle61 = 2131952092;

    public static final int TextViewTextStyle62 = 2131952093;

    public static final int TextViewTextStyle63 = 2131952094;

    public static final int TextViewTextStyle64 = 2131952095;

    public static final int TextViewTextStyle7 = 2131952096;

    public static final int TextViewTextStyle8 = 2131952097;

    public static final int TextViewTextStyle9 = 2131952098;

    /**
     * Theme_ covers 77 fields, 2131952099 to 2131952175. The first 22 are Theme_AppCompat, ending
     * with Theme_AppCompat_NoActionBar at 2131952120.
     */
    public static final int Theme_AppCompat = 2131952099;

    public static final int Theme_AppCompat_CompactMenu = 2131952100;

    public static final int Theme_AppCompat_DayNight = 2131952101;

    public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131952102;

    public static final int Theme_AppCompat_DayNight_Dialog = 2131952103;

    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131952104;

    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131952105;

    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131952106;

    public static final int Theme_AppCompat_DayNight_NoActionBar = 2131952107;

    public static final int Theme_AppCompat_Dialog = 2131952108;

    public static final int Theme_AppCompat_Dialog_Alert = 2131952109;

    public static final int Theme_AppCompat_Dialog_MinWidth = 2131952110;

    public static final int Theme_AppCompat_DialogWhenLarge = 2131952111;

    public static final int Theme_AppCompat_Empty = 2131952112;

    public static final int Theme_AppCompat_Light = 2131952113;

    public static final int Theme_AppCompat_Light_DarkActionBar = 2131952114;

    public static final int Theme_AppCompat_Light_Dialog = 2131952115;

    public static final int Theme_AppCompat_Light_Dialog_Alert = 2131952116;

    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131952117;

    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131952118;

    public static final int Theme_AppCompat_Light_NoActionBar = 2131952119;

    public static final int Theme_AppCompat_NoActionBar = 2131952120;

    /**
     * The six Theme_Design fields take 2131952121 to 2131952126.
     */
    public static final int Theme_Design = 2131952121;

    public static final int Theme_Design_BottomSheetDialog = 2131952122;

    public static final int Theme_Design_Light = 2131952123;

    public static final int Theme_Design_Light_BottomSheetDialog = 2131952124;

    public static final int Theme_Design_Light_NoActionBar = 2131952125;

    public static final int Theme_Design_NoActionBar = 2131952126;

    /**
     * Theme_MaterialComponents spans 49 fields, 2131952127 to 2131952175. Each _Bridge name sits
     * directly after the name it extends.
     */
    public static final int Theme_MaterialComponents = 2131952127;

    public static final int Theme_MaterialComponents_BottomSheetDialog = 2131952128;

    public static final int Theme_MaterialComponents_Bridge = 2131952129;

    public static final int Theme_MaterialComponents_CompactMenu = 2131952130;

    public static final int Theme_MaterialComponents_DayNight = 2131952131;

    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 2131952132;

    public static final int Theme_MaterialComponents_DayNight_Bridge = 2131952133;

    public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 2131952134;

    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 2131952135;

    public static final int Theme_MaterialComponents_DayNight_Dialog = 2131952136;

    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 2131952137;

    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 2131952138;

    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 2131952139;

    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 2131952140;

    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2131952141;

    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 2131952142;

    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2131952143;

    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 2131952144;

    public static final int Theme_MaterialComponents_DayNight_NoActionBar = 2131952145;

    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 2131952146;

    public static final int Theme_MaterialComponents_Dialog = 2131952147;

    public static final int Theme_MaterialComponents_Dialog_Alert = 2131952148;

    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 2131952149;

    public static final int Theme_MaterialComponents_Dialog_Bridge = 2131952150;

    public static final int Theme_MaterialComponents_Dialog_FixedSize = 2131952151;

    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2131952152;

    public static final int Theme_MaterialComponents_Dialog_MinWidth = 2131952153;

    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2131952154;

    public static final int Theme_MaterialComponents_DialogWhenLarge = 2131952155;

    public static final int Theme_MaterialComponents_Light = 2131952156;

    public static final int Theme_MaterialComponents_Light_BarSize = 2131952157;

    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2131952158;

    public static final int Theme_MaterialComponents_Light_Bridge = 2131952159;

    public static final int Theme_MaterialComponents_Light_DarkActionBar = 2131952160;

    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131952161;

    public static final int Theme_MaterialComponents_Light_Dialog = 2131952162;

    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2131952163;

    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2131952164;

    public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 2131952165;

    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 2131952166;

    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2131952167;

    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2131952168;

    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2131952169;

    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2131952170;

    public static final int Theme_MaterialComponents_Light_LargeTouch = 2131952171;

    public static final int Theme_MaterialComponents_Light_NoActionBar = 2131952172;

    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2131952173;

    public static final int Theme_MaterialComponents_NoActionBar = 2131952174;

    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2131952175;

    /**
     * ThemeOverlay_ holds 45 fields, 2131952176 to 2131952220. The nine AppCompat ones come first,
     * then one Design field at 2131952185.
     */
    public static final int ThemeOverlay_AppCompat = 2131952176;

    public static final int ThemeOverlay_AppCompat_ActionBar = 2131952177;

    public static final int ThemeOverlay_AppCompat_Dark = 2131952178;

    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131952179;

    public static final int ThemeOverlay_AppCompat_DayNight = 2131952180;

    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2131952181;

    public static final int ThemeOverlay_AppCompat_Dialog = 2131952182;

    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131952183;

    public static final int ThemeOverlay_AppCompat_Light = 2131952184;

    public static final int ThemeOverlay_Design_TextInputEditText = 2131952185;

    /**
     * The 35 ThemeOverlay_MaterialComponents fields run from 2131952186 to 2131952220 and end the
     * ThemeOverlay run.
     */
    public static final int ThemeOverlay_MaterialComponents = 2131952186;

    public static final int ThemeOverlay_MaterialComponents_ActionBar = 2131952187;

    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 2131952188;

    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 2131952189;

    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 2131952190;

    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 2131952191;

    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131952192;

    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131952193;

    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131952194;

    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 2131952195;

    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 2131952196;

    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131952197;

    public static final int ThemeOverlay_MaterialComponents_Dark = 2131952198;

    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2131952199;

    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 2131952200;

    public static final int ThemeOverlay_MaterialComponents_Dialog = 2131952201;

    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2131952202;

    public static final int ThemeOverlay_MaterialComponents_Light = 2131952203;

    public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 2131952204;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131952205;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2131952206;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2131952207;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2131952208;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 2131952209;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 2131952210;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2131952211;

    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 2131952212;

    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2131952213;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2131952214;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2131952215;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131952216;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2131952217;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131952218;

    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 2131952219;

    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 2131952220;

    /**
     * Translucent takes 2131952221, and the two fields after it take 2131952222 and 2131952223.
     * All three sit between ThemeOverlay_ and Widget_ by name.
     */
    public static final int Translucent = 2131952221;

    public static final int TxyAlertButton_No = 2131952222;

    public static final int TxyAlertButton_Yes = 2131952223;

    /**
     * Widget_ spans 178 fields, 2131952224 to 2131952401. The first 73 are Widget_AppCompat, up to
     * 2131952296.
     */
    public static final int Widget_AppCompat_ActionBar = 2131952224;

    public static final int Widget_AppCompat_ActionBar_Solid = 2131952225;

    public static final int Widget_AppCompat_ActionBar_TabBar = 2131952226;

    public static final int Widget_AppCompat_ActionBar_TabText = 2131952227;

    public static final int Widget_AppCompat_ActionBar_TabView = 2131952228;

    public static final int Widget_AppCompat_ActionButton = 2131952229;

    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131952230;

    public static final int Widget_AppCompat_ActionButton_Overflow = 2131952231;

    public static final int Widget_AppCompat_ActionMode = 2131952232;

    public static final int Widget_AppCompat_ActivityChooserView = 2131952233;

    public static final int Widget_AppCompat_AutoCompleteTextView = 2131952234;

    public static final int Widget_AppCompat_Button = 2131952235;

    public static final int Widget_AppCompat_Button_Borderless = 2131952236;

    public static final int Widget_AppCompat_Button_Borderless_Colored = 2131952237;

    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131952238;

    public static final int Widget_AppCompat_Button_Colored = 2131952239;

    public static final int Widget_AppCompat_Button_Small = 2131952240;

    public static final int Widget_AppCompat_ButtonBar = 2131952241;

    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131952242;

    public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131952243;

    public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131952244;

    public static final int Widget_AppCompat_CompoundButton_Switch = 2131952245;

    public static final int Widget_AppCompat_DrawerArrowToggle = 2131952246;

    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131952247;

    public static final int Widget_AppCompat_EditText = 2131952248;

    public static final int Widget_AppCompat_ImageButton = 2131952249;

    /**
     * The 22 Widget_AppCompat_Light_ fields take 2131952250 to 2131952271. The Inverse variants
     * sit directly after their base names.
     */
    public static final int Widget_AppCompat_Light_ActionBar = 2131952250;

    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131952251;

    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131952252;

    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131952253;

    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131952254;

    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131952255;

    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131952256;

    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131952257;

    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131952258;

    public static final int Widget_AppCompat_Light_ActionButton = 2131952259;

    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131952260;

    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131952261;

    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131952262;

    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131952263;

    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131952264;

    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131952265;

    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131952266;

    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131952267;

    public static final int Widget_AppCompat_Light_PopupMenu = 2131952268;

    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131952269;

    public static final int Widget_AppCompat_Light_SearchView = 2131952270;

    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131952271;

    public static final int Widget_AppCompat_ListMenuView = 2131952272;

    public static final int Widget_AppCompat_ListPopupWindow = 2131952273;

    public static final int Widget_AppCompat_ListView = 2131952274;

    public static final int Widget_AppCompat_ListView_DropDown = 2131952275;

    public static final int Widget_AppCompat_ListView_Menu = 2131952276;

    public static final int Widget_AppCompat_PopupMenu = 2131952277;

    public static final int Widget_AppCompat_PopupMenu_Overflow = 2131952278;

    public static final int Widget_AppCompat_PopupWindow = 2131952279;

    public static final int Widget_AppCompat_ProgressBar = 2131952280;

    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131952281;

    public static final int Widget_AppCompat_RatingBar = 2131952282;

    public static final int Widget_AppCompat_RatingBar_Indicator = 2131952283;

    public static final int Widget_AppCompat_RatingBar_Small = 2131952284;

    public static final int Widget_AppCompat_SearchView = 2131952285;

    public static final int Widget_AppCompat_SearchView_ActionBar = 2131952286;

    public static final int Widget_AppCompat_SeekBar = 2131952287;

    public static final int Widget_AppCompat_SeekBar_Discrete = 2131952288;

    public static final int Widget_AppCompat_Spinner = 2131952289;

    public static final int Widget_AppCompat_Spinner_DropDown = 2131952290;

    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131952291;

    public static final int Widget_AppCompat_Spinner_Underlined = 2131952292;

    public static final int Widget_AppCompat_TextView = 2131952293;

    public static final int Widget_AppCompat_TextView_SpinnerItem = 2131952294;

    public static final int Widget_AppCompat_Toolbar = 2131952295;

    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131952296;

    /**
     * Two Widget_Compat fields (2131952297, 2131952298) precede the ten Widget_Design fields
     * (2131952299–2131952308).
     */
    public static final int Widget_Compat_NotificationActionContainer = 2131952297;

    public static final int Widget_Compat_NotificationActionText = 2131952298;

    public static final int Widget_Design_AppBarLayout = 2131952299;

    public static final int Widget_Design_BottomNavigationView = 2131952300;

    public static final int Widget_Design_BottomSheet_Modal = 2131952301;

    public static final int Widget_Design_CollapsingToolbar = 2131952302;

    public static final int Widget_Design_FloatingActionButton = 2131952303;

    public static final int Widget_Design_NavigationView = 2131952304;

    public static final int Widget_Design_ScrimInsetsFrameLayout = 2131952305;

    public static final int Widget_Design_Snackbar = 2131952306;

    public static final int Widget_Design_TabLayout = 2131952307;

    public static final int Widget_Design_TextInputLayout = 2131952308;

    /**
     * Widget_MaterialComponents is the longest Widget_ sub-run, with 92 fields from 2131952309 to
     * 2131952400.
     */
    public static final int Widget_MaterialComponents_ActionBar_Primary = 2131952309;

    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 2131952310;

    public static final int Widget_MaterialComponents_ActionBar_Solid = 2131952311;

    public static final int Widget_MaterialComponents_ActionBar_Surface = 2131952312;

    public static final int Widget_MaterialComponents_AppBarLayout_Primary = 2131952313;

    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 2131952314;

    public static final int Widget_MaterialComponents_AppBarLayout_Surface = 2131952315;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 2131952316;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131952317;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131952318;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131952319;

    public static final int Widget_MaterialComponents_Badge = 2131952320;

    public static final int Widget_MaterialComponents_BottomAppBar = 2131952321;

    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2131952322;

    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 2131952323;

    public static final int Widget_MaterialComponents_BottomNavigationView = 2131952324;

    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2131952325;

    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 2131952326;

    public static final int Widget_MaterialComponents_BottomSheet = 2131952327;

    public static final int Widget_MaterialComponents_BottomSheet_Modal = 2131952328;

    public static final int Widget_MaterialComponents_Button = 2131952329;

    public static final int Widget_MaterialComponents_Button_Icon = 2131952330;

    public static final int Widget_MaterialComponents_Button_OutlinedButton = 2131952331;

    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2131952332;

    public static final int Widget_MaterialComponents_Button_TextButton = 2131952333;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2131952334;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 2131952335;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2131952336;

    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2131952337;

    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 2131952338;

    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2131952339;

    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2131952340;

    public static final int Widget_MaterialComponents_CardView = 2131952341;

    public static final int Widget_MaterialComponents_CheckedTextView = 2131952342;

    public static final int Widget_MaterialComponents_Chip_Action = 2131952343;

    public static final int Widget_MaterialComponents_Chip_Choice = 2131952344;

    public static final int Widget_MaterialComponents_Chip_Entry = 2131952345;

    public static final int Widget_MaterialComponents_Chip_Filter = 2131952346;

    public static final int Widget_MaterialComponents_ChipGroup = 2131952347;

    public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 2131952348;

    public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 2131952349;

    public static final int Widget_MaterialComponents_CompoundButton_Switch = 2131952350;

    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 2131952351;

    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2131952352;

    public static final int Widget_MaterialComponents_FloatingActionButton = 2131952353;

    public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 2131952354;

    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 2131952355;

    /**
     * The 18 MaterialCalendar widget fields take 2131952356 to 2131952373.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar = 2131952356;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day = 2131952357;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2131952358;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131952359;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2131952360;

    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2131952361;

    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 2131952362;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 2131952363;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 2131952364;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 2131952365;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2131952366;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 2131952367;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 2131952368;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2131952369;

    public static final int Widget_MaterialComponents_MaterialCalendar_Item = 2131952370;

    public static final int Widget_MaterialComponents_MaterialCalendar_Year = 2131952371;

    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2131952372;

    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2131952373;

    public static final int Widget_MaterialComponents_NavigationView = 2131952374;

    public static final int Widget_MaterialComponents_PopupMenu = 2131952375;

    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 2131952376;

    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131952377;

    public static final int Widget_MaterialComponents_PopupMenu_Overflow = 2131952378;

    public static final int Widget_MaterialComponents_Snackbar = 2131952379;

    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2131952380;

    public static final int Widget_MaterialComponents_TabLayout = 2131952381;

    public static final int Widget_MaterialComponents_TabLayout_Colored = 2131952382;

    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 2131952383;

    /**
     * The twelve TextInputEditText and TextInputLayout box fields take 2131952384 to 2131952395,
     * with each _Dense variant after its base.
     */
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2131952384;

    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131952385;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2131952386;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131952387;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2131952388;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2131952389;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2131952390;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2131952391;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2131952392;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2131952393;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2131952394;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2131952395;

    public static final int Widget_MaterialComponents_TextView = 2131952396;

    public static final int Widget_MaterialComponents_Toolbar = 2131952397;

    public static final int Widget_MaterialComponents_Toolbar_Primary = 2131952398;

    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 2131952399;

    public static final int Widget_MaterialComponents_Toolbar_Surface = 2131952400;

    /**
     * The last Widget_ field, 2131952401. The value after it, 2131952402, begins the four fields
     * that follow.
     */
    public static final int Widget_Support_CoordinatorLayout = 2131952401;

    /**
     * These four fields take 2131952402 to 2131952405 and are the last names that begin with an
     * uppercase letter.
     */
    public static final int XUpdate_Dialog = 2131952402;

    public static final int XUpdate_DialogTheme = 2131952403;

    public static final int XUpdate_Fragment_Dialog = 2131952404;

    public static final int XUpdate_ProgressBar_Red = 2131952405;

    /**
     * The remaining 34 fields, 2131952406 to 2131952439, have names starting with a lowercase
     * letter. They come after every capitalised name because lowercase letters compare greater
     * than uppercase ones.
     */
    public static final int custom_dialog2 = 2131952406;

    /**
     * default_dialog_style and its numbered variants take 2131952407 to 2131952409, with the bare
     * name first.
     */
    public static final int default_dialog_style = 2131952407;

    public static final int default_dialog_style1 = 2131952408;

    public static final int default_dialog_style3 = 2131952409;

    public static final int dialog_style = 2131952410;

    public static final int live_gift_dialog_style = 2131952411;

    /**
     * loading_dialog, loading_dialog2 and loading_dialog3 take the three consecutive values
     * 2131952412 to 2131952414.
     */
    public static final int loading_dialog = 2131952412;

    public static final int loading_dialog2 = 2131952413;

    public static final int loading_dialog3 = 2131952414;

    public static final int mobcommon_DialogStyle = 2131952415;

    public static final int mobcommon_TranslucentTheme = 2131952416;

    public static final int pageAnim = 2131952417;

    public static final int picker_view_scale_anim = 2131952418;

    public static final int picker_view_slide_anim = 2131952419;

    public static final int picture_WeChat_style = 2131952420;

    public static final int picture_default_style = 2131952421;

    public static final int pop_shop_anim = 2131952422;

    public static final int question_ask_dialog_style = 2131952423;

    public static final int radio_button_text = 2131952424;

    /**
     * The three study_ fields take 2131952425 to 2131952427, ordered answer, expert, rate.
     */
    public static final int study_answer_dialog_style = 2131952425;

    public static final int study_expert_dialog_style = 2131952426;

    public static final int study_rate_dialog_style = 2131952427;

    public static final int txy_full_screen_no_title = 2131952428;

    public static final int txy_white_text_16sp_style = 2131952429;

    /**
     * The six fields sharing this prefix take 2131952430 to 2131952435.
     */
    public static final int ucrop_ImageViewWidgetIcon = 2131952430;

    public static final int ucrop_TextViewCropAspectRatio = 2131952431;

    public static final int ucrop_TextViewWidget = 2131952432;

    public static final int ucrop_TextViewWidgetText = 2131952433;

    public static final int ucrop_WrapperIconState = 2131952434;

    public static final int ucrop_WrapperRotateButton = 2131952435;

    public static final int web_answer_dialog_style = 2131952436;

    public static final int window_expert_anim = 2131952437;

    public static final int window_share_anim = 2131952438;

    /**
     * Highest value in the table. 2131952439 − 2131951616 = 823, so the table holds 824 fields,
     * and the top value stays below Integer.MAX_VALUE (2147483647), so every field is positive.
     */
    public static final int wx_theme = 2131952439;

    /**
     * The private, empty constructor is the only constructor, so no code outside this class can
     * create an instance.
     */
    private R$style() {
    }
}
