/*
 * Holds named int constants in a final class with no methods, so other code reads them as g.name
 * without creating an instance. Each field is public static final and set to an int literal, which
 * makes it a compile-time constant: a class that uses one keeps its own copy of the number, so a
 * changed value here reaches other classes only once they are rebuilt as well. Every value lies
 * between 2131558400 and 2131558554, and no two fields share a value, so any of them can sit side
 * by side as case labels in a single switch.
 */
package android.support.v7.a;

public final class g
{
  public static final int action0 = 2131558542;
  public static final int action_bar = 2131558487;
  /**
   * 2131558400 is the smallest value in the class. Values are not handed out in declaration order,
   * so a new field's number cannot be read off its place in the list, and moving a line changes no
   * value.
   */
  public static final int action_bar_activity_content = 2131558400;
  public static final int action_bar_container = 2131558486;
  public static final int action_bar_root = 2131558482;
  public static final int action_bar_spinner = 2131558401;
  public static final int action_bar_subtitle = 2131558459;
  public static final int action_bar_title = 2131558458;
  public static final int action_context_bar = 2131558488;
  public static final int action_divider = 2131558546;
  public static final int action_menu_divider = 2131558402;
  public static final int action_menu_presenter = 2131558403;
  public static final int action_mode_bar = 2131558484;
  public static final int action_mode_bar_stub = 2131558483;
  public static final int action_mode_close_button = 2131558460;
  public static final int activity_chooser_view_content = 2131558461;
  public static final int alertTitle = 2131558471;
  public static final int buttonPanel = 2131558477;
  public static final int cancel_action = 2131558543;
  public static final int checkbox = 2131558479;
  public static final int chronometer = 2131558549;
  public static final int collapseActionView = 2131558430;
  public static final int contentPanel = 2131558472;
  public static final int custom = 2131558476;
  public static final int customPanel = 2131558475;
  public static final int decor_content_parent = 2131558485;
  public static final int default_activity_button = 2131558464;
  public static final int dialog = 2131558434;
  public static final int disableHome = 2131558413;
  public static final int dropdown = 2131558435;
  public static final int edit_query = 2131558489;
  /**
   * end_padder holds 2131558554, the largest value in the class, which is the top of the range.
   */
  public static final int end_padder = 2131558554;
  public static final int expand_activities_button = 2131558462;
  public static final int expanded_menu = 2131558478;
  public static final int home = 2131558405;
  public static final int homeAsUp = 2131558414;
  public static final int icon = 2131558466;
  public static final int ifRoom = 2131558431;
  public static final int image = 2131558463;
  public static final int info = 2131558553;
  public static final int line1 = 2131558547;
  public static final int line3 = 2131558551;
  public static final int listMode = 2131558410;
  public static final int list_item = 2131558465;
  public static final int media_actions = 2131558545;
  public static final int none = 2131558415;
  public static final int normal = 2131558411;
  public static final int parentPanel = 2131558468;
  public static final int progress_circular = 2131558406;
  public static final int progress_horizontal = 2131558407;
  public static final int radio = 2131558481;
  public static final int scrollView = 2131558473;
  public static final int search_badge = 2131558491;
  public static final int search_bar = 2131558490;
  public static final int search_button = 2131558492;
  public static final int search_close_btn = 2131558497;
  public static final int search_edit_frame = 2131558493;
  public static final int search_go_btn = 2131558499;
  public static final int search_mag_icon = 2131558494;
  public static final int search_plate = 2131558495;
  public static final int search_src_text = 2131558496;
  public static final int search_voice_btn = 2131558500;
  /**
   * Numbers inside the range are not all taken. Nothing holds 2131558404, 2131558420 or anything
   * from 2131558502 to 2131558541, so a value in one of those gaps matches no field here.
   */
  public static final int select_dialog_listview = 2131558501;
  public static final int shortcut = 2131558480;
  public static final int showCustom = 2131558416;
  public static final int showHome = 2131558417;
  public static final int showTitle = 2131558418;
  public static final int split_action_bar = 2131558408;
  public static final int status_bar_latest_event_content = 2131558544;
  public static final int submit_area = 2131558498;
  public static final int tabMode = 2131558412;
  public static final int text = 2131558552;
  public static final int text2 = 2131558550;
  public static final int textSpacerNoButtons = 2131558474;
  public static final int time = 2131558548;
  public static final int title = 2131558467;
  public static final int title_template = 2131558470;
  public static final int topPanel = 2131558469;
  public static final int up = 2131558409;
  public static final int useLogo = 2131558419;
  public static final int wrap_content = 2131558436;
  public static final int withText = 2131558433;
  /**
   * From here to the end the names leave alphabetical order. Position has no effect on value, so
   * sorting these lines back in among the others changes nothing.
   */
  public static final int never = 2131558432;
  /**
   * beginning, end and middle hold three consecutive numbers, 2131558421 to 2131558423, while
   * always sits apart at 2131558429.
   */
  public static final int beginning = 2131558421;
  public static final int end = 2131558422;
  public static final int middle = 2131558423;
  public static final int always = 2131558429;
  /**
   * The five fields from multiply to src_over hold 2131558437 to 2131558441 in an unbroken run.
   */
  public static final int multiply = 2131558437;
  public static final int screen = 2131558438;
  public static final int src_atop = 2131558439;
  public static final int src_in = 2131558440;
  public static final int src_over = 2131558441;
}
