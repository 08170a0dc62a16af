/*
 * Holds 1864 named int constants with no methods, no instance state and no call order. Their
 * values run from 2131361792 to 2131363655, and in every spot checked each field is exactly one
 * above the field before it, so each name maps to its own number. The fields are sorted by raw
 * character code: uppercase letters (65 to 90) come before the underscore (95), which comes before
 * lowercase letters (97 to 122), and digits (48 to 57) come before all of these. Because every
 * field is a static final int with a literal initializer, each is a compile-time constant, so
 * other classes compiled against it may carry the number itself rather than a reference.
 */
package com.lorvivio.qrgmitr;

/**
 * The class is final, so it cannot be subclassed, and it declares only static fields, so callers
 * read values as ViewIds.NAME without making an instance. Every value is positive and at most
 * 2131363655, which is 16119992 below Integer.MAX_VALUE (2147483647), so adding one to any of them
 * cannot overflow. Because the fields are compile-time constants, they can be used as case labels
 * in a switch. For the same reason, after a value changes, every class that uses it must be
 * recompiled, or it keeps the old number.
 */
public final class ViewIds {
  /**
   * This is the base value. In every spot checked, a field equals 2131361792 plus its zero-based
   * position in the class, so CTRL at position 3 is 2131361795 and zero_corner_chip at position
   * 1863 is 2131363655. A new field placed in sorted order would need a number that a later field
   * already holds, so that field and all the ones after it would have to move up by one to keep
   * the values distinct.
   */
  public static final int ALT = 2131361792;

  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  public static final int CTRL = 2131361795;

  /**
   * DocRecyclerview sits among the all-capitals names because the sort compares only character
   * codes, not case. After CTRL, its first letter D (68) is the next one up, and E (69) follows it
   * in EtFilterDoc.
   */
  public static final int DocRecyclerview = 2131361796;

  public static final int EtFilterDoc = 2131361797;

  public static final int EtSpinnerSort = 2131361798;

  public static final int FUNCTION = 2131361799;

  /**
   * ImArrow, ImDocImage, ImDownload and ImShare sort by their third character, A (65) < D (68) < S
   * (83). This gives them 2131361800 through 2131361803 in that order.
   */
  public static final int ImArrow = 2131361800;

  public static final int ImDocImage = 2131361801;

  public static final int ImDownload = 2131361802;

  public static final int ImShare = 2131361803;

  /**
   * ListImageview comes after the Im names because L (76) > I (73), and before META because L < M
   * (77). Its value is 2131361804, at position 12.
   */
  public static final int ListImageview = 2131361804;

  public static final int META = 2131361805;

  public static final int NO_DEBUG = 2131361806;

  public static final int SHIFT = 2131361807;

  public static final int SHOW_ALL = 2131361808;

  public static final int SHOW_PATH = 2131361809;

  public static final int SHOW_PROGRESS = 2131361810;

  public static final int SYM = 2131361811;

  public static final int TOP_END = 2131361812;

  public static final int TOP_START = 2131361813;

  /**
   * TvDocName ends the names that begin with an uppercase letter, at position 22 with value
   * 2131361814. Every uppercase code (65 to 90) is below the lowercase a (97), so all such names
   * come before accelerate, which starts the lowercase run at 2131361815.
   */
  public static final int TvDocName = 2131361814;

  public static final int accelerate = 2131361815;

  public static final int accessibility_action_clickable_span = 2131361816;

  /**
   * The numbered accessibility_custom_action names sort as text, one character at a time, not as
   * numbers. So action_0 (2131361817) is followed by action_1 (2131361818) and then action_10
   * (2131361819), not by action_2.
   */
  public static final int accessibility_custom_action_0 = 2131361817;

  public static final int accessibility_custom_action_1 = 2131361818;

  /**
   * action_10 through action_19 hold 2131361819 to 2131361828 and come before action_2. The reason
   * is that the character 1 (49) is below 2 (50), whatever digit follows it.
   */
  public static final int accessibility_custom_action_10 = 2131361819;

  public static final int accessibility_custom_action_11 = 2131361820;

  public static final int accessibility_custom_action_12 = 2131361821;

  public static final int accessibility_custom_action_13 = 2131361822;

  public static final int accessibility_custom_action_14 = 2131361823;

  public static final int accessibility_custom_action_15 = 2131361824;

  public static final int accessibility_custom_action_16 = 2131361825;

  public static final int accessibility_custom_action_17 = 2131361826;

  public static final int accessibility_custom_action_18 = 2131361827;

  public static final int accessibility_custom_action_19 = 2131361828;

  /**
   * accessibility_custom_action_2 is 2131361829, which is 12 above action_0 at 2131361817, not 2.
   * A number can't be turned into its field by adding the suffix to action_0. Look the field up by
   * name instead.
   */
  public static final int accessibility_custom_action_2 = 2131361829;

  public static final int accessibility_custom_action_20 = 2131361830;

  public static final int accessibility_custom_action_21 = 2131361831;

  public static final int accessibility_custom_action_22 = 2131361832;

  public static final int accessibility_custom_action_23 = 2131361833;

  public static final int accessibility_custom_action_24 = 2131361834;

  public static final int accessibility_custom_action_25 = 2131361835;

  public static final int accessibility_custom_action_26 = 2131361836;

  public static final int accessibility_custom_action_27 = 2131361837;

  public static final int accessibility_custom_action_28 = 2131361838;

  public static final int accessibility_custom_action_29 = 2131361839;

  /**
   * action_3 follows action_29 and action_2x for the same text-order reason. So its value
   * 2131361840 is 23 above action_0, not 3.
   */
  public static final int accessibility_custom_action_3 = 2131361840;

  public static final int accessibility_custom_action_30 = 2131361841;

  public static final int accessibility_custom_action_31 = 2131361842;

  public static final int accessibility_custom_action_4 = 2131361843;

  public static final int accessibility_custom_action_5 = 2131361844;

  public static final int accessibility_custom_action_6 = 2131361845;

  public static final int accessibility_custom_action_7 = 2131361846;

  public static final int accessibility_custom_action_8 = 2131361847;

  /**
   * accessibility_custom_action_9 is the last of the numbered group, at 2131361848. It comes after
   * action_8 and is followed by action0, which starts a new prefix.
   */
  public static final int accessibility_custom_action_9 = 2131361848;

  /**
   * action0 comes after every accessibility name: at the third character, c (99) < t (116). Within
   * the action run, the digit 0 (48) sorts before the uppercase D (68) of actionDown.
   */
  public static final int action0 = 2131361849;

  /**
   * actionDown comes before actionDownUp because a name that is a prefix of another sorts first.
   * Both come before actionUp because D (68) < U (85). Suppose a hypothetical actionLeft were
   * added in order: it would need 2131361852, which actionUp holds, so the 1804 fields from
   * actionUp to the end would each move up by one.
   */
  public static final int actionDown = 2131361850;

  public static final int actionDownUp = 2131361851;

  public static final int actionUp = 2131361852;

  /**
   * action_bar comes after actionUp because the underscore (95) is above every uppercase letter.
   * It opens the underscore names at 2131361853.
   */
  public static final int action_bar = 2131361853;

  public static final int action_bar_activity_content = 2131361854;

  public static final int action_bar_container = 2131361855;

  public static final int action_bar_root = 2131361856;

  public static final int action_bar_spinner = 2131361857;

  public static final int action_bar_subtitle = 2131361858;

  public static final int action_bar_title = 2131361859;

  public static final int action_container = 2131361860;

  public static final int action_context_bar = 2131361861;

  public static final int action_divider = 2131361862;

  public static final int action_image = 2131361863;

  public static final int action_menu_divider = 2131361864;

  public static final int action_menu_presenter = 2131361865;

  public static final int action_mode_bar = 2131361866;

  public static final int action_mode_bar_stub = 2131361867;

  public static final int action_mode_close_button = 2131361868;

  public static final int action_settings = 2131361869;

  public static final int action_text = 2131361870;

  /**
   * actions (2131361871) follows action_text because s (115) is above the underscore (95). So the
   * plain-letter names come after all the action_ names.
   */
  public static final int actions = 2131361871;

  public static final int activity_chooser_view_content = 2131361872;

  public static final int add = 2131361873;

  public static final int adjust_height = 2131361874;

  public static final int adjust_width = 2131361875;

  public static final int alertTitle = 2131361876;

  public static final int aligned = 2131361877;

  public static final int all = 2131361878;

  public static final int allStates = 2131361879;

  public static final int always = 2131361880;

  public static final int anim_toolbar = 2131361881;

  public static final int animateToEnd = 2131361882;

  public static final int animateToStart = 2131361883;

  public static final int antiClockwise = 2131361884;

  public static final int anticipate = 2131361885;

  /**
   * app_bar (2131361886) comes before appbar (2131361887) because the underscore (95) is below b
   * (98). Both come before appointmentOn because b < o.
   */
  public static final int app_bar = 2131361886;

  public static final int appbar = 2131361887;

  public static final int appointmentOn = 2131361888;

  public static final int arc = 2131361889;

  public static final int arrow = 2131361890;

  public static final int asConfigured = 2131361891;

  public static final int async = 2131361892;

  public static final int attachment_section = 2131361893;

  public static final int attachment_section1 = 2131361894;

  public static final int attachmentsBtn = 2131361895;

  public static final int auto = 2131361896;

  public static final int autoComplete = 2131361897;

  public static final int autoCompleteToEnd = 2131361898;

  public static final int autoCompleteToStart = 2131361899;

  public static final int b_continue = 2131361900;

  public static final int barrier = 2131361901;

  public static final int baseline = 2131361902;

  public static final int beginOnFirstDraw = 2131361903;

  public static final int beginning = 2131361904;

  public static final int bestChoice = 2131361905;

  public static final int blocking = 2131361906;

  public static final int bottom = 2131361907;

  public static final int bottom_sheet = 2131361908;

  public static final int bounce = 2131361909;

  public static final int bounceBoth = 2131361910;

  public static final int bounceEnd = 2131361911;

  public static final int bounceStart = 2131361912;

  /**
   * bs_cancel_payment comes before the bt_ names because s (115) < t (116). The bt_ run then
   * starts at 2131361914.
   */
  public static final int bs_cancel_payment = 2131361913;

  public static final int bt_ack = 2131361914;

  public static final int bt_apply = 2131361915;

  public static final int bt_book_an_appointment = 2131361916;

  public static final int bt_cancel = 2131361917;

  public static final int bt_direct_apply = 2131361918;

  public static final int bt_doc_uploading = 2131361919;

  public static final int bt_dr_view_reports = 2131361920;

  public static final int bt_dr_view_reports_details = 2131361921;

  public static final int bt_edit_profile = 2131361922;

  /**
   * bt_inActive falls between bt_edit_profile and bt_left because i (105) sits between e (101) and
   * l (108). The inner capital A matters only against a name that shares the whole bt_in prefix.
   */
  public static final int bt_inActive = 2131361923;

  public static final int bt_left = 2131361924;

  public static final int bt_logout = 2131361925;

  public static final int bt_make_payment = 2131361926;

  public static final int bt_new_ack = 2131361927;

  public static final int bt_proceed_add = 2131361928;

  public static final int bt_right = 2131361929;

  public static final int bt_save = 2131361930;

  public static final int bt_view_profile = 2131361931;

  /**
   * btnAction comes after every bt_ name: at the third character, the underscore (95) is below n
   * (110). Its value is 2131361932, at position 140.
   */
  public static final int btnAction = 2131361932;

  public static final int btnBookPhc = 2131361933;

  public static final int btnCancel = 2131361934;

  public static final int btnContinueShopping = 2131361935;

  public static final int btnNo = 2131361936;

  public static final int btnOk = 2131361937;

  public static final int btnPay = 2131361938;

  public static final int btnPayBy = 2131361939;

  public static final int btnPaylayout = 2131361940;

  public static final int btnProceedToPay = 2131361941;

  public static final int btnSubmit = 2131361942;

  public static final int btnSubmitOtpCollapsed = 2131361943;

  public static final int btnSubmitOtpManual = 2131361944;

  public static final int btnSubmitPasswordManual = 2131361945;

  public static final int btnSubmittingOtpTapToPause = 2131361946;

  public static final int btnYes = 2131361947;

  /**
   * btn_Search comes after btnYes because the underscore (95) is above Y (89). Its capital S (83)
   * puts it ahead of every other btn_ name, which all start with a lowercase letter, so it opens
   * that run at 2131361948.
   */
  public static final int btn_Search = 2131361948;

  public static final int btn_ad_add = 2131361949;

  public static final int btn_ad_cancle = 2131361950;

  public static final int btn_ad_save = 2131361951;

  public static final int btn_add_balance = 2131361952;

  public static final int btn_cancel = 2131361953;

  public static final int btn_click_here = 2131361954;

  public static final int btn_close_teleconsultation = 2131361955;

  public static final int btn_confirm = 2131361956;

  public static final int btn_dischargersummary = 2131361957;

  public static final int btn_dr_date_cancel = 2131361958;

  public static final int btn_dr_date_save = 2131361959;

  public static final int btn_dr_notes_cancel = 2131361960;

  public static final int btn_dr_notes_save = 2131361961;

  public static final int btn_forget_psw_submit = 2131361962;

  public static final int btn_get_otp = 2131361963;

  public static final int btn_guest_login = 2131361964;

  public static final int btn_guest_submit = 2131361965;

  public static final int btn_left = 2131361966;

  /**
   * btn_left_ok_cancel_dialog and btn_left_ping follow btn_left because a prefix sorts first. The
   * two extended names are then ordered by o (111) < p (112).
   */
  public static final int btn_left_ok_cancel_dialog = 2131361967;

  public static final int btn_left_ping = 2131361968;

  public static final int btn_login = 2131361969;

  public static final int btn_next = 2131361970;

  public static final int btn_no = 2131361971;

  public static final int btn_p_cancle = 2131361972;

  public static final int btn_p_submit = 2131361973;

  public static final int btn_pay_later = 2131361974;

  public static final int btn_pay_now = 2131361975;

  public static final int btn_payment_success_submit = 2131361976;

  public static final int btn_proceed = 2131361977;

  public static final int btn_psw_submit_d = 2131361978;

  public static final int btn_r_submit = 2131361979;

  public static final int btn_registration = 2131361980;

  public static final int btn_reschedule = 2131361981;

  public static final int btn_right = 2131361982;

  public static final int btn_right_ok_cancel_dialog = 2131361983;

  public static final int btn_right_ping = 2131361984;

  public static final int btn_save = 2131361985;

  public static final int btn_set_confirm = 2131361986;

  public static final int btn_sign_up = 2131361987;

  public static final int btn_single_submit = 2131361988;

  public static final int btn_start_teleconsultation = 2131361989;

  public static final int btn_submit = 2131361990;

  public static final int btn_success_submit = 2131361991;

  public static final int btn_tr_Search = 2131361992;

  public static final int btn_upload = 2131361993;

  public static final int btn_upload_prescription = 2131361994;

  public static final int btn_view_details = 2131361995;

  public static final int btn_view_report = 2131361996;

  public static final int btn_view_reports = 2131361997;

  public static final int btn_yes = 2131361998;

  /**
   * btncancel (2131361999) comes after btn_yes because c (99) is above the underscore (95). So the
   * lowercase-joined btn name sorts after every btn_ name.
   */
  public static final int btncancel = 2131361999;

  /**
   * buttonPanel reaches 2131362000 at position 208. It follows the btn names because u (117) > t
   * (116) at the second character.
   */
  public static final int buttonPanel = 2131362000;

  public static final int button_cancel_transaction = 2131362001;

  public static final int button_go_back_snooze = 2131362002;

  public static final int button_retry_anyway = 2131362003;

  public static final int button_retry_transaction = 2131362004;

  public static final int button_snooze_transaction = 2131362005;

  public static final int cache_measures = 2131362006;

  /**
   * calendarView comes before calender_card_view because, at the sixth character, a (97) < e
   * (101). The later letters play no part in the order.
   */
  public static final int calendarView = 2131362007;

  public static final int calender_card_view = 2131362008;

  public static final int camerabtn = 2131362009;

  public static final int cancel_action = 2131362010;

  public static final int cancel_button = 2131362011;

  public static final int cardAppLoader = 2131362012;

  public static final int cardNotification = 2131362013;

  public static final int cardView = 2131362014;

  public static final int card_view_doctor = 2131362015;

  public static final int carryVelocity = 2131362016;

  public static final int cb_agreement = 2131362017;

  public static final int cb_blank_overlay = 2131362018;

  public static final int cb_progressbar = 2131362019;

  public static final int cb_rating = 2131362020;

  public static final int cb_terms = 2131362021;

  public static final int cc_as_a_doctor = 2131362022;

  public static final int cc_as_a_guest = 2131362023;

  public static final int cc_as_a_patient = 2131362024;

  public static final int cc_benefits_list = 2131362025;

  public static final int cc_bottom = 2131362026;

  public static final int cc_payment_layout = 2131362027;

  public static final int cc_thousand = 2131362028;

  public static final int cc_top = 2131362029;

  public static final int center = 2131362030;

  public static final int centerCrop = 2131362031;

  public static final int centerInside = 2131362032;

  public static final int center_horizontal = 2131362033;

  public static final int center_vertical = 2131362034;

  /**
   * chCorporate comes before chInstractions (C 67 < I 73). Both come before ch_ra_view, because
   * the underscore sorts above capitals, and ch_ names come before chain because the underscore is
   * below a.
   */
  public static final int chCorporate = 2131362035;

  public static final int chInstractions = 2131362036;

  public static final int ch_ra_view = 2131362037;

  public static final int ch_select = 2131362038;

  public static final int ch_wallet = 2131362039;

  public static final int chain = 2131362040;

  public static final int chains = 2131362041;

  public static final int changeOfferButton = 2131362042;

  public static final int changeOfferOption = 2131362043;

  public static final int checkbox = 2131362044;

  public static final int checked = 2131362045;

  public static final int chip = 2131362046;

  public static final int chip1 = 2131362047;

  public static final int chip2 = 2131362048;

  public static final int chip3 = 2131362049;

  public static final int chip_group = 2131362050;

  public static final int chronometer = 2131362051;

  public static final int circle_center = 2131362052;

  /**
   * clCheckout (2131362053) comes before cl_outer (2131362054) because the capital C (67) is below
   * the underscore (95).
   */
  public static final int clCheckout = 2131362053;

  public static final int cl_outer = 2131362054;

  public static final int clear_text = 2131362055;

  public static final int clicked = 2131362056;

  public static final int clip_drawable = 2131362057;

  public static final int clip_horizontal = 2131362058;

  public static final int clip_vertical = 2131362059;

  public static final int clockwise = 2131362060;

  public static final int closest = 2131362061;

  public static final int collapseActionView = 2131362062;

  public static final int collapsing_toolbar = 2131362063;

  public static final int compress = 2131362064;

  public static final int confirm_button = 2131362065;

  public static final int constraint = 2131362066;

  public static final int container = 2131362067;

  public static final int container_layout = 2131362068;

  public static final int content = 2131362069;

  public static final int contentPanel = 2131362070;

  public static final int contiguous = 2131362071;

  public static final int continuousVelocity = 2131362072;

  public static final int coordinator = 2131362073;

  public static final int cos = 2131362074;

  public static final int counterclockwise = 2131362075;

  public static final int cr_loyalty_benefits = 2131362076;

  public static final int currentState = 2131362077;

  public static final int custom = 2131362078;

  public static final int customPanel = 2131362079;

  public static final int cut = 2131362080;

  /**
   * cvMerchantLogo comes before cv_coupon, cv_login and cv_sign_up because M (77) < underscore
   * (95). Those three are then ordered by c < l < s.
   */
  public static final int cvMerchantLogo = 2131362081;

  public static final int cv_coupon = 2131362082;

  public static final int cv_login = 2131362083;

  public static final int cv_sign_up = 2131362084;

  public static final int dark = 2131362085;

  public static final int dashboardPager = 2131362086;

  public static final int date_picker_actions = 2131362087;

  public static final int decelerate = 2131362088;

  public static final int decelerateAndComplete = 2131362089;

  public static final int decor_content_parent = 2131362090;

  public static final int decorated_disabled = 2131362091;

  public static final int default_activity_button = 2131362092;

  public static final int defaults = 2131362093;

  public static final int deltaRelative = 2131362094;

  public static final int dependency_ordering = 2131362095;

  public static final int design_bottom_sheet = 2131362096;

  public static final int design_menu_item_action_area = 2131362097;

  public static final int design_menu_item_action_area_stub = 2131362098;

  public static final int design_menu_item_text = 2131362099;

  public static final int design_navigation_view = 2131362100;

  public static final int detail_emergency = 2131362101;

  public static final int detail_enquiry = 2131362102;

  public static final int detail_opd_reception = 2131362103;

  public static final int detail_tpacd = 2131362104;

  public static final int dialogTitle = 2131362105;

  public static final int dialog_button = 2131362106;

  public static final int dialog_desc = 2131362107;

  public static final int dialog_title = 2131362108;

  public static final int dimensions = 2131362109;

  public static final int direct = 2131362110;

  public static final int disableHome = 2131362111;

  public static final int disableIntraAutoTransition = 2131362112;

  public static final int disablePostScroll = 2131362113;

  public static final int disableScroll = 2131362114;

  public static final int disjoint = 2131362115;

  /**
   * docslection follows disjoint because o (111) > i (105) at the second character. Its value is
   * 2131362116.
   */
  public static final int docslection = 2131362116;

  public static final int doctor_profile = 2131362117;

  public static final int download = 2131362118;

  public static final int dragAnticlockwise = 2131362119;

  public static final int dragClockwise = 2131362120;

  public static final int dragDown = 2131362121;

  public static final int dragEnd = 2131362122;

  public static final int dragLeft = 2131362123;

  public static final int dragRight = 2131362124;

  public static final int dragStart = 2131362125;

  public static final int dragUp = 2131362126;

  public static final int drawer_layout = 2131362127;

  public static final int dropdown_editable = 2131362128;

  public static final int dropdown_menu = 2131362129;

  public static final int dropdown_noneditable = 2131362130;

  public static final int easeIn = 2131362131;

  public static final int easeInOut = 2131362132;

  public static final int easeOut = 2131362133;

  public static final int east = 2131362134;

  /**
   * editEnterCoupon and editText come before edit_query because both capitals sit below the
   * underscore. Between themselves, E (69) < T (84).
   */
  public static final int editEnterCoupon = 2131362135;

  public static final int editText = 2131362136;

  public static final int edit_query = 2131362137;

  public static final int edit_vpa = 2131362138;

  /**
   * edittext_dropdown_editable follows edit_vpa because t (116) is above the underscore, and it
   * follows editText because the lowercase t comes after the capital T.
   */
  public static final int edittext_dropdown_editable = 2131362139;

  public static final int edittext_dropdown_noneditable = 2131362140;

  public static final int edtDescription = 2131362141;

  public static final int elastic = 2131362142;

  public static final int end = 2131362143;

  public static final int endToStart = 2131362144;

  public static final int end_padder = 2131362145;

  public static final int enhanced = 2131362146;

  public static final int enterAlways = 2131362147;

  public static final int enterAlwaysCollapsed = 2131362148;

  public static final int error_title = 2131362149;

  public static final int error_title2 = 2131362150;

  /**
   * The et names with a capital third letter (etCvv through etPhone) take 2131362151 to
   * 2131362158. They come before every et_ name, which starts at et_account_holder_name with
   * 2131362159.
   */
  public static final int etCvv = 2131362151;

  public static final int etEnterOtpEditTextSubmitOtp = 2131362152;

  public static final int etEnterOtpEditTextSubmitPassword = 2131362153;

  public static final int etExpiry = 2131362154;

  public static final int etIfsc = 2131362155;

  public static final int etMobileNumber = 2131362156;

  public static final int etNameOnCard = 2131362157;

  public static final int etPhone = 2131362158;

  public static final int et_account_holder_name = 2131362159;

  public static final int et_account_number = 2131362160;

  public static final int et_account_type = 2131362161;

  public static final int et_add_card = 2131362162;

  public static final int et_address = 2131362163;

  public static final int et_amount = 2131362164;

  /**
   * et_bajaj_card_no sorts on its fourth character, b, after every et_a name. Its value is
   * 2131362165.
   */
  public static final int et_bajaj_card_no = 2131362165;

  public static final int et_conf_new_password = 2131362166;

  public static final int et_confirm_psw = 2131362167;

  public static final int et_contact_no = 2131362168;

  public static final int et_dob = 2131362169;

  public static final int et_dr_notes = 2131362170;

  public static final int et_email = 2131362171;

  public static final int et_email_id = 2131362172;

  public static final int et_enter_amount = 2131362173;

  public static final int et_enter_otp = 2131362174;

  public static final int et_enter_psw = 2131362175;

  public static final int et_enter_voucher = 2131362176;

  public static final int et_forget_psw_phone = 2131362177;

  public static final int et_from_date = 2131362178;

  public static final int et_guest_name = 2131362179;

  public static final int et_guest_phone = 2131362180;

  public static final int et_in_patient_search = 2131362181;

  public static final int et_main_query = 2131362182;

  public static final int et_main_remark = 2131362183;

  public static final int et_mobile = 2131362184;

  public static final int et_mobile1 = 2131362185;

  public static final int et_mobile_no = 2131362186;

  public static final int et_name = 2131362187;

  public static final int et_new_password = 2131362188;

  public static final int et_old_password = 2131362189;

  public static final int et_otp = 2131362190;

  public static final int et_out_patient_search = 2131362191;

  public static final int et_p_search = 2131362192;

  public static final int et_password = 2131362193;

  public static final int et_patient_name = 2131362194;

  public static final int et_phone = 2131362195;

  public static final int et_pin_code = 2131362196;

  public static final int et_refer_reason = 2131362197;

  public static final int et_remarks = 2131362198;

  public static final int et_search = 2131362199;

  public static final int et_set_conf_new_password = 2131362200;

  public static final int et_set_new_password = 2131362201;

  public static final int et_set_old_password = 2131362202;

  public static final int et_sp_search = 2131362203;

  public static final int et_surgery_search = 2131362204;

  public static final int et_to_date = 2131362205;

  public static final int et_uhid = 2131362206;

  public static final int et_verification_mode = 2131362207;

  public static final int exitUntilCollapsed = 2131362208;

  public static final int expand_activities_button = 2131362209;

  public static final int expanded_menu = 2131362210;

  public static final int fab_payments = 2131362211;

  public static final int fade = 2131362212;

  public static final int fast = 2131362213;

  public static final int fill = 2131362214;

  public static final int fill_horizontal = 2131362215;

  public static final int fill_vertical = 2131362216;

  public static final int filled = 2131362217;

  public static final int filterbydoc = 2131362218;

  public static final int fitCenter = 2131362219;

  public static final int fitEnd = 2131362220;

  public static final int fitStart = 2131362221;

  public static final int fitToContents = 2131362222;

  public static final int fitXY = 2131362223;

  public static final int fixed = 2131362224;

  /**
   * flFullScreenLoader comes before flip because the capital F (70) is below i (105). Its value is
   * 2131362225.
   */
  public static final int flFullScreenLoader = 2131362225;

  public static final int flip = 2131362226;

  public static final int floating = 2131362227;

  public static final int footer_text = 2131362228;

  public static final int forever = 2131362229;

  public static final int fr_banner = 2131362230;

  public static final int fragment_container = 2131362231;

  public static final int fragment_container_view_tag = 2131362232;

  public static final int frameAttachments = 2131362233;

  public static final int frameAttachments1 = 2131362234;

  public static final int frameBg = 2131362235;

  public static final int frame_container = 2131362236;

  public static final int friday = 2131362237;

  public static final int frost = 2131362238;

  public static final int fullscreen_header = 2131362239;

  public static final int gallerybtn = 2131362240;

  public static final int ghost_view = 2131362241;

  public static final int ghost_view_holder = 2131362242;

  public static final int give_us_a_review_landmine_button = 2131362243;

  public static final int give_us_a_review_landmine_main_layout = 2131362244;

  public static final int give_us_a_review_landmine_text_1 = 2131362245;

  public static final int give_us_a_review_landmine_text_2 = 2131362246;

  /**
   * glide_custom_view_target_tag comes before gone because l (108) < o (111). Its value is
   * 2131362247, at position 455.
   */
  public static final int glide_custom_view_target_tag = 2131362247;

  public static final int gone = 2131362248;

  public static final int google = 2131362249;

  public static final int graph = 2131362250;

  public static final int graph_wrap = 2131362251;

  public static final int group_divider = 2131362252;

  public static final int grouping = 2131362253;

  public static final int groups = 2131362254;

  public static final int guideline = 2131362255;

  public static final int guideline1 = 2131362256;

  public static final int guideline2 = 2131362257;

  /**
   * The hc_ names (2131362258 to 2131362263) come before header_doctor because c (99) < e (101) at
   * the second character.
   */
  public static final int hc_events_recyclerView = 2131362258;

  public static final int hc_layoutContent = 2131362259;

  public static final int hc_selector = 2131362260;

  public static final int hc_text_bottom = 2131362261;

  public static final int hc_text_middle = 2131362262;

  public static final int hc_text_top = 2131362263;

  public static final int header_doctor = 2131362264;

  public static final int header_patient = 2131362265;

  public static final int header_title = 2131362266;

  public static final int help_view = 2131362267;

  public static final int hideable = 2131362268;

  public static final int hint_enter_amount = 2131362269;

  public static final int home = 2131362270;

  public static final int homeAsUp = 2131362271;

  public static final int honorRequest = 2131362272;

  public static final int horizontal = 2131362273;

  public static final int horizontal_line = 2131362274;

  public static final int horizontal_only = 2131362275;

  public static final int hospital_address = 2131362276;

  public static final int hospital_name = 2131362277;

  public static final int icon = 2131362278;

  public static final int icon_group = 2131362279;

  public static final int icon_only = 2131362280;

  public static final int ifRoom = 2131362281;

  public static final int ignore = 2131362282;

  public static final int ignoreRequest = 2131362283;

  /**
   * im_add_money_back opens the im_ run at 2131362284. The im_ names come before image because the
   * underscore (95) is below a (97).
   */
  public static final int im_add_money_back = 2131362284;

  public static final int im_approve = 2131362285;

  public static final int im_banner = 2131362286;

  public static final int im_cal = 2131362287;

  public static final int im_call = 2131362288;

  public static final int im_close = 2131362289;

  public static final int im_coupon = 2131362290;

  public static final int im_debited = 2131362291;

  public static final int im_doc_note = 2131362292;

  public static final int im_edit = 2131362293;

  public static final int im_edit_dis = 2131362294;

  public static final int im_estimate_dis = 2131362295;

  public static final int im_first = 2131362296;

  public static final int im_flag = 2131362297;

  public static final int im_loyalty_back = 2131362298;

  public static final int im_menu = 2131362299;

  public static final int im_psw_s_h = 2131362300;

  public static final int im_r_back = 2131362301;

  public static final int im_r_t_d = 2131362302;

  public static final int im_r_to_p_back = 2131362303;

  public static final int im_referral_noti = 2131362304;

  public static final int im_referral_notification_back = 2131362305;

  public static final int im_refrral_notification = 2131362306;

  public static final int im_search = 2131362307;

  public static final int im_service_icon = 2131362308;

  public static final int im_status_icon = 2131362309;

  public static final int im_view = 2131362310;

  public static final int im_wallet = 2131362311;

  /**
   * image sits at position 520 with value 2131362312. It comes before imageView because a prefix
   * sorts first. imageView comes before image_view_crop because V (86) < underscore (95).
   */
  public static final int image = 2131362312;

  public static final int imageView = 2131362313;

  public static final int image_view_crop = 2131362314;

  public static final int image_view_logo = 2131362315;

  public static final int image_view_state_aspect_ratio = 2131362316;

  public static final int image_view_state_rotate = 2131362317;

  public static final int image_view_state_scale = 2131362318;

  /**
   * imgApploader (2131362319) follows image_view_state_scale: at the fourth character, g (103) > a
   * (97). It comes before imgAttached because p (112) < t (116).
   */
  public static final int imgApploader = 2131362319;

  public static final int imgAttached = 2131362320;

  public static final int imgCloseIcon = 2131362321;

  public static final int imgCross = 2131362322;

  public static final int imgDownload = 2131362323;

  public static final int imgMenuNextIcon = 2131362324;

  public static final int imgNotificationIcon = 2131362325;

  public static final int imgShare = 2131362326;

  public static final int imgToolProfilePicture = 2131362327;

  public static final int imgToolbarBack = 2131362328;

  public static final int imgToolbarCall = 2131362329;

  public static final int imgToolbarNotification = 2131362330;

  public static final int imgViewReport = 2131362331;

  public static final int imgViewReportReferal = 2131362332;

  public static final int imgViewuploadDoc = 2131362333;

  public static final int imgViewuploadDocRefer = 2131362334;

  /**
   * img_add (2131362335) comes after every img name with a capital fourth letter, because the
   * underscore (95) is above uppercase codes.
   */
  public static final int img_add = 2131362335;

  public static final int img_advice_icon = 2131362336;

  public static final int img_critical_icon = 2131362337;

  public static final int img_cross = 2131362338;

  public static final int img_cross_or_right_tick = 2131362339;

  public static final int img_info = 2131362340;

  public static final int img_ip_cross = 2131362341;

  public static final int img_list_cross = 2131362342;

  public static final int img_merchant_logo = 2131362343;

  public static final int img_notification = 2131362344;

  public static final int img_p_cross = 2131362345;

  public static final int img_plus = 2131362346;

  public static final int img_rd_cross = 2131362347;

  public static final int img_refer_admission_advise_icon = 2131362348;

  public static final int img_refer_icon = 2131362349;

  public static final int img_refresh = 2131362350;

  public static final int img_s_cross = 2131362351;

  public static final int img_view = 2131362352;

  /**
   * imgdeleteIcon (2131362353) follows img_view because d (100) is above the underscore (95).
   * imgview_left then follows it because d < v.
   */
  public static final int imgdeleteIcon = 2131362353;

  public static final int imgview_left = 2131362354;

  public static final int imgview_right = 2131362355;

  public static final int immediateStop = 2131362356;

  /**
   * in_clude and the other in_ names come before included because the underscore (95) is below c
   * (99). Its value is 2131362357.
   */
  public static final int in_clude = 2131362357;

  public static final int in_in_patient = 2131362358;

  public static final int in_out_patient = 2131362359;

  public static final int in_top = 2131362360;

  public static final int in_view = 2131362361;

  public static final int included = 2131362362;

  public static final int indicator = 2131362363;

  public static final int info = 2131362364;

  public static final int internal = 2131362365;

  public static final int invisible = 2131362366;

  public static final int inward = 2131362367;

  public static final int italic = 2131362368;

  public static final int item_recycler_view = 2131362369;

  public static final int item_touch_helper_previous_elevation = 2131362370;

  /**
   * The iv names with a capital third letter (ivAddIcon to ivWallet) take 2131362371 to
   * 2131362396. The iv_ run follows at 2131362397.
   */
  public static final int ivAddIcon = 2131362371;

  public static final int ivBank = 2131362372;

  public static final int ivCardIssuerIcon = 2131362373;

  public static final int ivChipIon = 2131362374;

  public static final int ivCloseIcon = 2131362375;

  public static final int ivEmiCircle = 2131362376;

  public static final int ivEmiIcon = 2131362377;

  public static final int ivGpay = 2131362378;

  public static final int ivLeftArrow = 2131362379;

  public static final int ivOfferDetails = 2131362380;

  public static final int ivOfferPaymentOptionIcon = 2131362381;

  public static final int ivOrderDetails = 2131362382;

  public static final int ivOrderDetailsCollapsed = 2131362383;

  public static final int ivPaymentOptionIcon = 2131362384;

  public static final int ivPayuLogo = 2131362385;

  public static final int ivResult = 2131362386;

  public static final int ivRightArrow = 2131362387;

  public static final int ivSnackBarClose = 2131362388;

  public static final int ivSnackBarIcon = 2131362389;

  public static final int ivToolTipCvv = 2131362390;

  public static final int ivToolTipExpiry = 2131362391;

  public static final int ivToolTipImage = 2131362392;

  public static final int ivVerified = 2131362393;

  public static final int ivVerifyError = 2131362394;

  public static final int ivVpaSuccess = 2131362395;

  public static final int ivWallet = 2131362396;

  public static final int iv_bank_image = 2131362397;

  public static final int iv_calender = 2131362398;

  public static final int iv_call = 2131362399;

  public static final int iv_camerabottom = 2131362400;

  public static final int iv_cross = 2131362401;

  public static final int iv_dashboard_item = 2131362402;

  public static final int iv_deletebottom = 2131362403;

  public static final int iv_designation = 2131362404;

  public static final int iv_dislike = 2131362405;

  public static final int iv_doctor = 2131362406;

  public static final int iv_go_to_coupon = 2131362407;

  public static final int iv_header_logo = 2131362408;

  public static final int iv_icon = 2131362409;

  public static final int iv_information = 2131362410;

  public static final int iv_issuer_image = 2131362411;

  public static final int iv_left = 2131362412;

  public static final int iv_like = 2131362413;

  public static final int iv_patient = 2131362414;

  public static final int iv_picture = 2131362415;

  public static final int iv_rating_excellent = 2131362416;

  public static final int iv_rating_good = 2131362417;

  public static final int iv_rating_improve = 2131362418;

  public static final int iv_rating_poor = 2131362419;

  public static final int iv_rating_toggle = 2131362420;

  public static final int iv_right = 2131362421;

  public static final int iv_round = 2131362422;

  public static final int iv_time = 2131362423;

  public static final int jumpToEnd = 2131362424;

  public static final int jumpToStart = 2131362425;

  /**
   * l_nativebutton (2131362426) comes before labeled because the underscore (95) is below a (97).
   * So this name ends up among the la names.
   */
  public static final int l_nativebutton = 2131362426;

  public static final int labeled = 2131362427;

  /**
   * layout is the prefix of the next nine layout names, so it comes first at 2131362428. The
   * camel-case ones (layoutApprovalDisc and so on) come before layout_aspect_ratio, and layouts
   * comes last because s (115) is above the underscore.
   */
  public static final int layout = 2131362428;

  public static final int layoutApprovalDisc = 2131362429;

  public static final int layoutCorporate = 2131362430;

  public static final int layoutWalletBottomsheet = 2131362431;

  public static final int layout_aspect_ratio = 2131362432;

  public static final int layout_change_password = 2131362433;

  public static final int layout_rotate_wheel = 2131362434;

  public static final int layout_scale_wheel = 2131362435;

  public static final int layout_set_password = 2131362436;

  public static final int layouts = 2131362437;

  /**
   * The lbl_ names come before left because b (98) < e (101). Their values are 2131362438 to
   * 2131362441.
   */
  public static final int lbl_first_title = 2131362438;

  public static final int lbl_hospital_name = 2131362439;

  public static final int lbl_payment_title = 2131362440;

  public static final int lbl_remarks = 2131362441;

  public static final int left = 2131362442;

  public static final int leftToRight = 2131362443;

  public static final int left_arrow = 2131362444;

  public static final int legacy = 2131362445;

  public static final int light = 2131362446;

  public static final int line = 2131362447;

  /**
   * line1 and line3 follow line because a prefix sorts first. They keep consecutive values,
   * 2131362448 and 2131362449, because the values follow the fields as written, not the digit in
   * the name.
   */
  public static final int line1 = 2131362448;

  public static final int line3 = 2131362449;

  public static final int linear = 2131362450;

  public static final int listMode = 2131362451;

  public static final int list_item = 2131362452;

  /**
   * llAddBank starts the ll names with a capital third letter at 2131362453. These 29 names run to
   * llWalletFooter at 2131362481, ahead of ll_action_container at 2131362482.
   */
  public static final int llAddBank = 2131362453;

  public static final int llAddCard = 2131362454;

  public static final int llCardNotRegisteredForPin = 2131362455;

  public static final int llCloseTransparent = 2131362456;

  public static final int llCustomToast = 2131362457;

  public static final int llCvvExpiry = 2131362458;

  public static final int llDeleteHeader = 2131362459;

  public static final int llEMItFooter = 2131362460;

  public static final int llHeader = 2131362461;

  public static final int llLoadingView = 2131362462;

  public static final int llManualOtp = 2131362463;

  public static final int llManualPassword = 2131362464;

  public static final int llMenuItem = 2131362465;

  public static final int llMerchantDetails = 2131362466;

  public static final int llNameOnCard = 2131362467;

  public static final int llNbOptions = 2131362468;

  public static final int llOfferText = 2131362469;

  public static final int llOptionForFasterPayment = 2131362470;

  public static final int llOrderDetails = 2131362471;

  public static final int llOtherOptions = 2131362472;

  public static final int llOtpFetched = 2131362473;

  public static final int llPayment = 2131362474;

  public static final int llPaymentSection = 2131362475;

  public static final int llProgressScreen = 2131362476;

  public static final int llSearchError = 2131362477;

  public static final int llSiOrderDetails = 2131362478;

  public static final int llToolTip = 2131362479;

  public static final int llVerificationMode = 2131362480;

  public static final int llWalletFooter = 2131362481;

  /**
   * ll_action_container opens the ll_ run, which ends at ll_wallet (2131362628). That run is
   * ordered by the character after the underscore.
   */
  public static final int ll_action_container = 2131362482;

  public static final int ll_add_dis_date = 2131362483;

  public static final int ll_admitted_drop_down = 2131362484;

  public static final int ll_advanced_type = 2131362485;

  public static final int ll_amt_details = 2131362486;

  public static final int ll_ap = 2131362487;

  public static final int ll_app_date = 2131362488;

  public static final int ll_app_selector = 2131362489;

  public static final int ll_app_time = 2131362490;

  public static final int ll_apply_coupon = 2131362491;

  public static final int ll_appoint_layout = 2131362492;

  public static final int ll_appointment = 2131362493;

  public static final int ll_appointment_details = 2131362494;

  public static final int ll_appointment_id = 2131362495;

  public static final int ll_appointment_type = 2131362496;

  public static final int ll_attachment_text = 2131362497;

  public static final int ll_attachments = 2131362498;

  public static final int ll_back = 2131362499;

  public static final int ll_background = 2131362500;

  public static final int ll_bp = 2131362501;

  public static final int ll_btn = 2131362502;

  public static final int ll_btnActions = 2131362503;

  public static final int ll_camera = 2131362504;

  public static final int ll_cancellation_reason = 2131362505;

  public static final int ll_cancellation_remarks = 2131362506;

  public static final int ll_change_password = 2131362507;

  public static final int ll_checkbox = 2131362508;

  public static final int ll_close = 2131362509;

  public static final int ll_contact_us = 2131362510;

  public static final int ll_coupon_view = 2131362511;

  public static final int ll_date = 2131362512;

  public static final int ll_date_n_info = 2131362513;

  public static final int ll_demo = 2131362514;

  public static final int ll_designation = 2131362515;

  public static final int ll_detail_sec = 2131362516;

  public static final int ll_dis = 2131362517;

  public static final int ll_dis_sum = 2131362518;

  public static final int ll_dischargeDate = 2131362519;

  public static final int ll_doctor_name = 2131362520;

  public static final int ll_doctors_by_speciality = 2131362521;

  public static final int ll_dont_have_account = 2131362522;

  public static final int ll_dont_have_account_layout = 2131362523;

  public static final int ll_dot = 2131362524;

  public static final int ll_edit = 2131362525;

  public static final int ll_edit_summary = 2131362526;

  public static final int ll_email = 2131362527;

  public static final int ll_enter_amount = 2131362528;

  public static final int ll_enter_apply_coupon = 2131362529;

  public static final int ll_enter_otp = 2131362530;

  public static final int ll_enter_psw_block = 2131362531;

  public static final int ll_forget_psw_block = 2131362532;

  public static final int ll_fr = 2131362533;

  public static final int ll_gender = 2131362534;

  public static final int ll_go = 2131362535;

  public static final int ll_guest_block = 2131362536;

  public static final int ll_helpsupportinflate = 2131362537;

  /**
   * ll_helpsupportinflate1 comes before ll_helpsupportinflate1_doctor by the prefix rule. Both
   * come before ll_helpsupportinflate_doc because the digit 1 (49) is below the underscore (95).
   */
  public static final int ll_helpsupportinflate1 = 2131362538;

  public static final int ll_helpsupportinflate1_doctor = 2131362539;

  public static final int ll_helpsupportinflate_doc = 2131362540;

  public static final int ll_helpsupportinflate_doctor = 2131362541;

  public static final int ll_horizontal_calendar = 2131362542;

  public static final int ll_hospital = 2131362543;

  public static final int ll_hospital1 = 2131362544;

  public static final int ll_hospital_name = 2131362545;

  public static final int ll_in_patient = 2131362546;

  public static final int ll_issue_admission_advise = 2131362547;

  public static final int ll_issue_procedure_advise = 2131362548;

  public static final int ll_left = 2131362549;

  public static final int ll_loyal = 2131362550;

  public static final int ll_loyalty_view = 2131362551;

  public static final int ll_main = 2131362552;

  public static final int ll_main_sign_up = 2131362553;

  public static final int ll_main_sign_up_layout = 2131362554;

  public static final int ll_mfd = 2131362555;

  public static final int ll_my_appointment = 2131362556;

  public static final int ll_notes = 2131362557;

  public static final int ll_noti = 2131362558;

  public static final int ll_ok_cancel_block = 2131362559;

  public static final int ll_oldpassword = 2131362560;

  public static final int ll_other_options = 2131362561;

  public static final int ll_otp_block = 2131362562;

  public static final int ll_out_patient = 2131362563;

  public static final int ll_outer = 2131362564;

  public static final int ll_parent = 2131362565;

  public static final int ll_password = 2131362566;

  public static final int ll_patient = 2131362567;

  public static final int ll_patient_login_layout = 2131362568;

  public static final int ll_patient_pin_layout = 2131362569;

  public static final int ll_payment_history = 2131362570;

  public static final int ll_payment_success_block = 2131362571;

  public static final int ll_pc = 2131362572;

  public static final int ll_pdf_link = 2131362573;

  public static final int ll_pharmacy_advise = 2131362574;

  public static final int ll_pin_code = 2131362575;

  public static final int ll_ping_guest_user_block = 2131362576;

  public static final int ll_profile_tabs = 2131362577;

  public static final int ll_quick_options = 2131362578;

  public static final int ll_r_appointmets = 2131362579;

  public static final int ll_r_billing_status = 2131362580;

  public static final int ll_radiology = 2131362581;

  public static final int ll_refer_to_doc = 2131362582;

  public static final int ll_referral = 2131362583;

  public static final int ll_reload = 2131362584;

  public static final int ll_remarks = 2131362585;

  public static final int ll_rescheduletime = 2131362586;

  public static final int ll_right = 2131362587;

  public static final int ll_search = 2131362588;

  public static final int ll_separator = 2131362589;

  public static final int ll_services = 2131362590;

  public static final int ll_sfb = 2131362591;

  public static final int ll_short_cut = 2131362592;

  public static final int ll_signupOtp = 2131362593;

  public static final int ll_signupPass = 2131362594;

  public static final int ll_signup_enterpin_layout = 2131362595;

  public static final int ll_signup_layout = 2131362596;

  public static final int ll_sp = 2131362597;

  public static final int ll_spinner_marital_status = 2131362598;

  public static final int ll_spinner_pin_code = 2131362599;

  public static final int ll_spinner_type = 2131362600;

  public static final int ll_spinner_uhid = 2131362601;

  public static final int ll_split_viewDetails = 2131362602;

  public static final int ll_sta = 2131362603;

  public static final int ll_status = 2131362604;

  public static final int ll_status_layout = 2131362605;

  public static final int ll_success_block = 2131362606;

  public static final int ll_suggestions = 2131362607;

  public static final int ll_switch = 2131362608;

  public static final int ll_t_visit = 2131362609;

  public static final int ll_tab_l = 2131362610;

  public static final int ll_terms = 2131362611;

  public static final int ll_todate = 2131362612;

  public static final int ll_toggle_wellness = 2131362613;

  public static final int ll_top = 2131362614;

  public static final int ll_top1 = 2131362615;

  public static final int ll_top_layout = 2131362616;

  public static final int ll_top_view = 2131362617;

  public static final int ll_total = 2131362618;

  public static final int ll_uhid = 2131362619;

  public static final int ll_uhid_outer = 2131362620;

  public static final int ll_uhid_phone_no = 2131362621;

  public static final int ll_uhid_phone_no1 = 2131362622;

  public static final int ll_view = 2131362623;

  public static final int ll_view_loyalty = 2131362624;

  public static final int ll_visit = 2131362625;

  public static final int ll_visit_layout = 2131362626;

  public static final int ll_vpa = 2131362627;

  public static final int ll_wallet = 2131362628;

  /**
   * llofferDetails (2131362629) follows ll_wallet because o (111) is above the underscore. lltop
   * comes next because o < t.
   */
  public static final int llofferDetails = 2131362629;

  public static final int lltop = 2131362630;

  public static final int loading = 2131362631;

  public static final int loginPager = 2131362632;

  public static final int lvOfferDiscountView = 2131362633;

  public static final int lvTotalamtView = 2131362634;

  public static final int magic_reload_progress = 2131362635;

  public static final int magic_retry_container = 2131362636;

  public static final int magic_retry_parent = 2131362637;

  public static final int mainLayout = 2131362638;

  public static final int main_frame = 2131362639;

  public static final int masked = 2131362640;

  public static final int match_constraint = 2131362641;

  public static final int match_parent = 2131362642;

  public static final int material_clock_display = 2131362643;

  public static final int material_clock_face = 2131362644;

  public static final int material_clock_hand = 2131362645;

  public static final int material_clock_period_am_button = 2131362646;

  public static final int material_clock_period_pm_button = 2131362647;

  public static final int material_clock_period_toggle = 2131362648;

  public static final int material_hour_text_input = 2131362649;

  public static final int material_hour_tv = 2131362650;

  public static final int material_label = 2131362651;

  public static final int material_minute_text_input = 2131362652;

  public static final int material_minute_tv = 2131362653;

  public static final int material_textinput_timepicker = 2131362654;

  public static final int material_timepicker_cancel_button = 2131362655;

  public static final int material_timepicker_container = 2131362656;

  public static final int material_timepicker_edit_text = 2131362657;

  public static final int material_timepicker_mode_button = 2131362658;

  public static final int material_timepicker_ok_button = 2131362659;

  public static final int material_timepicker_view = 2131362660;

  public static final int material_value_index = 2131362661;

  /**
   * materialcalendarView (2131362662) follows material_value_index because c (99) is above the
   * underscore (95), even though the material_ names cover letters from c to v.
   */
  public static final int materialcalendarView = 2131362662;

  public static final int matrix = 2131362663;

  public static final int mcv_pager = 2131362664;

  public static final int media_actions = 2131362665;

  public static final int menu_crop = 2131362666;

  public static final int menu_loader = 2131362667;

  public static final int message = 2131362668;

  public static final int middle = 2131362669;

  public static final int mini = 2131362670;

  public static final int monday = 2131362671;

  public static final int month = 2131362672;

  public static final int month_grid = 2131362673;

  public static final int month_navigation_bar = 2131362674;

  public static final int month_navigation_fragment_toggle = 2131362675;

  public static final int month_navigation_next = 2131362676;

  public static final int month_navigation_previous = 2131362677;

  public static final int month_title = 2131362678;

  public static final int motion_base = 2131362679;

  /**
   * The mtrl_ names run from 2131362680 to 2131362702 and come before multiply because t (116) < u
   * (117) at the second character.
   */
  public static final int mtrl_anchor_parent = 2131362680;

  public static final int mtrl_calendar_day_selector_frame = 2131362681;

  public static final int mtrl_calendar_days_of_week = 2131362682;

  public static final int mtrl_calendar_frame = 2131362683;

  public static final int mtrl_calendar_main_pane = 2131362684;

  public static final int mtrl_calendar_months = 2131362685;

  public static final int mtrl_calendar_selection_frame = 2131362686;

  public static final int mtrl_calendar_text_input_frame = 2131362687;

  public static final int mtrl_calendar_year_selector_frame = 2131362688;

  public static final int mtrl_card_checked_layer_id = 2131362689;

  public static final int mtrl_child_content_container = 2131362690;

  public static final int mtrl_internal_children_alpha_tag = 2131362691;

  public static final int mtrl_motion_snapshot_view = 2131362692;

  public static final int mtrl_picker_fullscreen = 2131362693;

  public static final int mtrl_picker_header = 2131362694;

  public static final int mtrl_picker_header_selection_text = 2131362695;

  public static final int mtrl_picker_header_title_and_selection = 2131362696;

  public static final int mtrl_picker_header_toggle = 2131362697;

  public static final int mtrl_picker_text_input_date = 2131362698;

  public static final int mtrl_picker_text_input_range_end = 2131362699;

  public static final int mtrl_picker_text_input_range_start = 2131362700;

  public static final int mtrl_picker_title_text = 2131362701;

  public static final int mtrl_view_tag_bottom_padding = 2131362702;

  public static final int multiply = 2131362703;

  public static final int nav_name = 2131362704;

  public static final int nav_phone = 2131362705;

  public static final int nav_profile_img = 2131362706;

  public static final int navigation = 2131362707;

  public static final int navigation_bar_item_active_indicator_view = 2131362708;

  public static final int navigation_bar_item_icon_container = 2131362709;

  public static final int navigation_bar_item_icon_view = 2131362710;

  public static final int navigation_bar_item_labels_group = 2131362711;

  public static final int navigation_bar_item_large_label_view = 2131362712;

  public static final int navigation_bar_item_small_label_view = 2131362713;

  public static final int navigation_feedback = 2131362714;

  public static final int navigation_header_container = 2131362715;

  /**
   * navigation_home, navigation_profile and navigation_share follow navigation_header_container in
   * plain letter order, h < p < s, at 2131362716 to 2131362718.
   */
  public static final int navigation_home = 2131362716;

  public static final int navigation_profile = 2131362717;

  public static final int navigation_share = 2131362718;

  public static final int nested_view = 2131362719;

  public static final int never = 2131362720;

  public static final int neverCompleteToEnd = 2131362721;

  public static final int neverCompleteToStart = 2131362722;

  public static final int noScroll = 2131362723;

  public static final int noState = 2131362724;

  public static final int none = 2131362725;

  public static final int normal = 2131362726;

  public static final int north = 2131362727;

  public static final int notificationText = 2131362728;

  public static final int notification_background = 2131362729;

  public static final int notification_count_text = 2131362730;

  public static final int notification_main_column = 2131362731;

  public static final int notification_main_column_container = 2131362732;

  public static final int off = 2131362733;

  public static final int offersContainer = 2131362734;

  public static final int on = 2131362735;

  public static final int other_months = 2131362736;

  public static final int out_of_range = 2131362737;

  public static final int outline = 2131362738;

  public static final int outward = 2131362739;

  public static final int overshoot = 2131362740;

  public static final int packed = 2131362741;

  /**
   * pageNo (2131362742) comes before pageView (2131362743) because N (78) < V (86), and both come
   * before parallax because g < r at the third character.
   */
  public static final int pageNo = 2131362742;

  public static final int pageView = 2131362743;

  public static final int parallax = 2131362744;

  public static final int parent = 2131362745;

  public static final int parentLayout = 2131362746;

  public static final int parentPanel = 2131362747;

  public static final int parentRelative = 2131362748;

  public static final int parent_layout = 2131362749;

  public static final int parent_matrix = 2131362750;

  public static final int password_toggle = 2131362751;

  public static final int path = 2131362752;

  public static final int pathRelative = 2131362753;

  public static final int patient_email = 2131362754;

  public static final int patient_phone = 2131362755;

  /**
   * payUOtpProgressBar (2131362756) comes before payuBottomSheetCollapsed because the capital U
   * (85) is below u (117). payuBottomSheetCollapsed then comes before payu_custom_menu because B
   * (66) < underscore (95).
   */
  public static final int payUOtpProgressBar = 2131362756;

  public static final int payuBottomSheetCollapsed = 2131362757;

  public static final int payu_custom_menu = 2131362758;

  public static final int payu_review_order = 2131362759;

  public static final int pbMobileNumber = 2131362760;

  public static final int pbVerify = 2131362761;

  public static final int pbfetchIfsc = 2131362762;

  public static final int pdfView = 2131362763;

  public static final int peekHeight = 2131362764;

  public static final int percent = 2131362765;

  public static final int pin = 2131362766;

  public static final int pinview_layout = 2131362767;

  public static final int position = 2131362768;

  public static final int postLayout = 2131362769;

  public static final int progressBar = 2131362770;

  public static final int progress_circular = 2131362771;

  public static final int progress_horizontal = 2131362772;

  public static final int promotion_Pager = 2131362773;

  public static final int pt_name = 2131362774;

  public static final int pt_uhid = 2131362775;

  public static final int pullToRefresh = 2131362776;

  public static final int pv_pinview = 2131362777;

  /**
   * r_payu_review_order (2131362778) comes before radio because the underscore is below a. So it
   * sits apart from payu_review_order and t_payu_review_order.
   */
  public static final int r_payu_review_order = 2131362778;

  public static final int radio = 2131362779;

  public static final int radio_button = 2131362780;

  public static final int ratio = 2131362781;

  /**
   * The rb_ names run from 2131362782 to 2131362795 in letter order after the underscore. That is
   * why rb_today, rb_tomorrow, rb_uhid, rb_urgent and rb_yesterday come in that sequence.
   */
  public static final int rb_appointments = 2131362782;

  public static final int rb_current_account = 2131362783;

  public static final int rb_debit_card = 2131362784;

  public static final int rb_ip_number = 2131362785;

  public static final int rb_net_banking = 2131362786;

  public static final int rb_referrals = 2131362787;

  public static final int rb_routine = 2131362788;

  public static final int rb_saving_account = 2131362789;

  public static final int rb_stat = 2131362790;

  public static final int rb_today = 2131362791;

  public static final int rb_tomorrow = 2131362792;

  public static final int rb_uhid = 2131362793;

  public static final int rb_urgent = 2131362794;

  public static final int rb_yesterday = 2131362795;

  public static final int rcvCardDetails = 2131362796;

  public static final int rcvSavedCards = 2131362797;

  public static final int rdoDoctor = 2131362798;

  public static final int rdoPatient = 2131362799;

  public static final int rectangle = 2131362800;

  public static final int rectangles = 2131362801;

  public static final int recyclerView = 2131362802;

  public static final int refer_to_patient_tabs = 2131362803;

  public static final int removeOfferButton = 2131362804;

  public static final int report_detail_key = 2131362805;

  public static final int report_detail_value = 2131362806;

  public static final int reschedule_section = 2131362807;

  public static final int reschedule_slots_recycler_view = 2131362808;

  public static final int resentOtp = 2131362809;

  public static final int retry_btn = 2131362810;

  public static final int reverseSawtooth = 2131362811;

  public static final int rg_account_type = 2131362812;

  public static final int rg_group = 2131362813;

  public static final int rg_group_one = 2131362814;

  public static final int rg_mode_of_verification = 2131362815;

  public static final int rg_refer_group = 2131362816;

  public static final int right = 2131362817;

  public static final int rightToLeft = 2131362818;

  public static final int right_arrow = 2131362819;

  public static final int right_icon = 2131362820;

  public static final int right_side = 2131362821;

  /**
   * rlAccessSavedCardHeader begins the rl names with a capital third letter at 2131362822. The rl_
   * names start only after rlWaitingForOtpCollapsed, at 2131362876.
   */
  public static final int rlAccessSavedCardHeader = 2131362822;

  public static final int rlAccountHolderName = 2131362823;

  public static final int rlAccountNumber = 2131362824;

  public static final int rlAccountType = 2131362825;

  public static final int rlCancelLayout = 2131362826;

  public static final int rlCardNumber = 2131362827;

  public static final int rlCheckoutOptions = 2131362828;

  public static final int rlContent = 2131362829;

  public static final int rlCvv = 2131362830;

  public static final int rlEmiInstallment = 2131362831;

  public static final int rlEmiTenuresLayout = 2131362832;

  public static final int rlExpiry = 2131362833;

  public static final int rlGpayMessage = 2131362834;

  public static final int rlHeader = 2131362835;

  public static final int rlHeaderAddNewCard = 2131362836;

  public static final int rlHeaderLayout = 2131362837;

  public static final int rlIfsc = 2131362838;

  public static final int rlInputVpa = 2131362839;

  public static final int rlLayout = 2131362840;

  public static final int rlList = 2131362841;

  public static final int rlManageSavedOptions = 2131362842;

  public static final int rlManualOtpCollapsed = 2131362843;

  public static final int rlManualOtpSubmit = 2131362844;

  public static final int rlManualPasswordSubmit = 2131362845;

  public static final int rlMobileNumber = 2131362846;

  public static final int rlNameOnCard = 2131362847;

  public static final int rlOfferSiError = 2131362848;

  public static final int rlOfferToolbar = 2131362849;

  public static final int rlOptionDetail = 2131362850;

  public static final int rlOtherOption = 2131362851;

  public static final int rlOtpCardNotRegistered = 2131362852;

  public static final int rlOtpFaster = 2131362853;

  public static final int rlOtpSectionFaster = 2131362854;

  public static final int rlOtpSectionForCardNotRegistered = 2131362855;

  public static final int rlOtpSubmission = 2131362856;

  public static final int rlPasswordFaster = 2131362857;

  public static final int rlPasswordSectionFaster = 2131362858;

  public static final int rlPhoneNumber = 2131362859;

  public static final int rlQuickOptions = 2131362860;

  public static final int rlRegisterCardNotRegistered = 2131362861;

  public static final int rlRegisterSectorForCardNotRegistered = 2131362862;

  public static final int rlResultText = 2131362863;

  public static final int rlSavedCardBottomSheet = 2131362864;

  public static final int rlSavedCardsHeader = 2131362865;

  public static final int rlSearchView = 2131362866;

  public static final int rlSnackBar = 2131362867;

  public static final int rlSubmittingOtpTapToPause = 2131362868;

  public static final int rlTitle = 2131362869;

  public static final int rlToolTip = 2131362870;

  public static final int rlUnlockSavedOptions = 2131362871;

  public static final int rlVerificationMode = 2131362872;

  public static final int rlVerifyError = 2131362873;

  public static final int rlVerifyNumber = 2131362874;

  public static final int rlWaitingForOtpCollapsed = 2131362875;

  public static final int rl_amount_breakup_order_details = 2131362876;

  public static final int rl_amount_header = 2131362877;

  public static final int rl_app_bar = 2131362878;

  public static final int rl_attached = 2131362879;

  public static final int rl_bottom_ads = 2131362880;

  public static final int rl_bottom_bar = 2131362881;

  public static final int rl_bottom_view = 2131362882;

  public static final int rl_call = 2131362883;

  public static final int rl_calll = 2131362884;

  public static final int rl_card = 2131362885;

  public static final int rl_coupon_check = 2131362886;

  public static final int rl_cvv = 2131362887;

  public static final int rl_doctor_name_header = 2131362888;

  public static final int rl_group_view = 2131362889;

  public static final int rl_header = 2131362890;

  public static final int rl_heading_reschedule_slots = 2131362891;

  public static final int rl_login_otp_password = 2131362892;

  public static final int rl_myappointments = 2131362893;

  public static final int rl_parent = 2131362894;

  public static final int rl_profile_image = 2131362895;

  public static final int rl_rating_excellent = 2131362896;

  public static final int rl_rating_good = 2131362897;

  public static final int rl_rating_improve = 2131362898;

  public static final int rl_rating_poor = 2131362899;

  public static final int rl_reschedule_times_slots = 2131362900;

  public static final int rl_search = 2131362901;

  public static final int rl_signup_otp_password = 2131362902;

  public static final int rl_times_slots = 2131362903;

  public static final int rl_view = 2131362904;

  /**
   * rootView (2131362905) and rootview (2131362906) are separate fields whose names differ only in
   * case. V (86) < v (118) puts the camel-case one first, and a lookup must match the exact case
   * to get the right number.
   */
  public static final int rootView = 2131362905;

  public static final int rootview = 2131362906;

  public static final int rotate_scroll_wheel = 2131362907;

  public static final int rounded = 2131362908;

  public static final int row_index_key = 2131362909;

  public static final int rr_parent = 2131362910;

  public static final int rvAllBanks = 2131362911;

  public static final int rvApps = 2131362912;

  public static final int rvEmiTenures = 2131362913;

  public static final int rvMenuItems = 2131362914;

  public static final int rvTransparent = 2131362915;

  /**
   * rv_Planned_disCharger (2131362916) is the first rv_ name because its capital P (80) sorts
   * before every lowercase letter after the underscore. The capital-letter rv names (rvAllBanks to
   * rvTransparent) come before it.
   */
  public static final int rv_Planned_disCharger = 2131362916;

  public static final int rv_admission_list = 2131362917;

  public static final int rv_admitted_patients = 2131362918;

  public static final int rv_appointments = 2131362919;

  public static final int rv_contact_us = 2131362920;

  public static final int rv_coupons = 2131362921;

  public static final int rv_dashboard = 2131362922;

  public static final int rv_disCharger_list = 2131362923;

  public static final int rv_doctors = 2131362924;

  public static final int rv_doctors_by_speciality = 2131362925;

  public static final int rv_hospital = 2131362926;

  public static final int rv_images = 2131362927;

  public static final int rv_indicator = 2131362928;

  public static final int rv_investigation_details = 2131362929;

  public static final int rv_ip_history_list = 2131362930;

  public static final int rv_item_time_table = 2131362931;

  public static final int rv_loyalty_coupon_list = 2131362932;

  public static final int rv_my_appointment = 2131362933;

  public static final int rv_other_options = 2131362934;

  public static final int rv_out_patient_list = 2131362935;

  public static final int rv_patient_reports = 2131362936;

  public static final int rv_payment_history = 2131362937;

  public static final int rv_preventive_health_checkup = 2131362938;

  public static final int rv_preventive_health_checkup_items = 2131362939;

  public static final int rv_procedure_advise_list = 2131362940;

  public static final int rv_promotion_indicator = 2131362941;

  public static final int rv_quick_options = 2131362942;

  public static final int rv_radiology_list = 2131362943;

  public static final int rv_ratings = 2131362944;

  public static final int rv_ratings_items = 2131362945;

  public static final int rv_recently_added_amount = 2131362946;

  public static final int rv_recycler_view = 2131362947;

  public static final int rv_refer_to_patient_list = 2131362948;

  public static final int rv_reports = 2131362949;

  public static final int rv_reports_detail = 2131362950;

  public static final int rv_services = 2131362951;

  public static final int rv_services_n = 2131362952;

  public static final int rv_sp_list = 2131362953;

  public static final int rv_speciality = 2131362954;

  public static final int rv_suggestions = 2131362955;

  public static final int rv_surgery_list = 2131362956;

  public static final int rv_track_patients = 2131362957;

  public static final int rv_transaction_list = 2131362958;

  public static final int saturday = 2131362959;

  public static final int save_non_transition_alpha = 2131362960;

  public static final int save_overlay_view = 2131362961;

  public static final int sawtooth = 2131362962;

  public static final int scale = 2131362963;

  public static final int scale_scroll_wheel = 2131362964;

  public static final int screen = 2131362965;

  public static final int scroll = 2131362966;

  public static final int scrollIndicatorDown = 2131362967;

  public static final int scrollIndicatorUp = 2131362968;

  public static final int scrollView = 2131362969;

  public static final int scrollViewActivity = 2131362970;

  public static final int scrollViewAddCard = 2131362971;

  public static final int scrollViewAddNBDetails = 2131362972;

  public static final int scrollViewSavedCard = 2131362973;

  public static final int scrollView_discharge = 2131362974;

  public static final int scrollable = 2131362975;

  public static final int searchView = 2131362976;

  public static final int search_badge = 2131362977;

  public static final int search_bar = 2131362978;

  public static final int search_button = 2131362979;

  public static final int search_close_btn = 2131362980;

  public static final int search_edit_frame = 2131362981;

  public static final int search_go_btn = 2131362982;

  public static final int search_mag_icon = 2131362983;

  public static final int search_plate = 2131362984;

  public static final int search_src_text = 2131362985;

  public static final int search_voice_btn = 2131362986;

  public static final int section_item_text_view = 2131362987;

  public static final int select_dialog_listview = 2131362988;

  public static final int select_hosp_page_hint = 2131362989;

  public static final int selected = 2131362990;

  public static final int selection_type = 2131362991;

  public static final int shadow_alpha = 2131362992;

  public static final int shadow_gradual = 2131362993;

  public static final int sharedValueSet = 2131362994;

  public static final int sharedValueUnset = 2131362995;

  public static final int shortcut = 2131362996;

  public static final int showCustom = 2131362997;

  public static final int showHome = 2131362998;

  public static final int showTitle = 2131362999;

  /**
   * siSummary (2131363000) comes before si_summary_title (2131363001) because S (83) < underscore
   * (95). Otherwise the two names differ only in case and separator.
   */
  public static final int siSummary = 2131363000;

  public static final int si_summary_title = 2131363001;

  public static final int sin = 2131363002;

  public static final int skipCollapsed = 2131363003;

  public static final int skipped = 2131363004;

  public static final int slide = 2131363005;

  public static final int slot_type = 2131363006;

  public static final int slots_recycler_view = 2131363007;

  public static final int snackbar_action = 2131363008;

  public static final int snackbar_text = 2131363009;

  public static final int snap = 2131363010;

  public static final int snapMargins = 2131363011;

  public static final int snooze_header_txt = 2131363012;

  public static final int snooze_loader_view = 2131363013;

  public static final int snooze_status_icon = 2131363014;

  public static final int south = 2131363015;

  /**
   * spDocSelection, spHospital, spHospital1 and spSort take 2131363016 to 2131363019. Then come
   * the sp_ names, and spacer follows at 2131363035 because a (97) is above the underscore.
   */
  public static final int spDocSelection = 2131363016;

  public static final int spHospital = 2131363017;

  public static final int spHospital1 = 2131363018;

  public static final int spSort = 2131363019;

  public static final int sp_advanced_type = 2131363020;

  public static final int sp_book_type = 2131363021;

  public static final int sp_choice_rating = 2131363022;

  public static final int sp_currency = 2131363023;

  public static final int sp_doc_name = 2131363024;

  public static final int sp_gender = 2131363025;

  public static final int sp_hospital_name = 2131363026;

  public static final int sp_marital_status = 2131363027;

  public static final int sp_procedure_advise_name = 2131363028;

  public static final int sp_radiology_advise = 2131363029;

  public static final int sp_reason = 2131363030;

  public static final int sp_refer_to_doctor = 2131363031;

  public static final int sp_shot_cuts = 2131363032;

  public static final int sp_specialisation = 2131363033;

  public static final int sp_surgery_type = 2131363034;

  public static final int spacer = 2131363035;

  public static final int spanned_tv_screen_help = 2131363036;

  public static final int special_effects_controller_view_tag = 2131363037;

  public static final int spinner = 2131363038;

  public static final int spinner_area = 2131363039;

  public static final int spinner_country = 2131363040;

  public static final int spinner_district = 2131363041;

  public static final int spinner_gender = 2131363042;

  public static final int spinner_marital_status = 2131363043;

  public static final int spinner_nationality = 2131363044;

  public static final int spinner_pin_code = 2131363045;

  public static final int spinner_state = 2131363046;

  public static final int spinner_title = 2131363047;

  public static final int spinner_type = 2131363048;

  public static final int spinner_uhid = 2131363049;

  public static final int spline = 2131363050;

  public static final int split_action_bar = 2131363051;

  public static final int spread = 2131363052;

  public static final int spread_inside = 2131363053;

  public static final int spring = 2131363054;

  public static final int square = 2131363055;

  public static final int src_atop = 2131363056;

  public static final int src_in = 2131363057;

  public static final int src_over = 2131363058;

  public static final int standard = 2131363059;

  public static final int start = 2131363060;

  public static final int startHorizontal = 2131363061;

  public static final int startToEnd = 2131363062;

  public static final int startVertical = 2131363063;

  public static final int state_aspect_ratio = 2131363064;

  public static final int state_rotate = 2131363065;

  public static final int state_scale = 2131363066;

  public static final int staticLayout = 2131363067;

  public static final int staticPostLayout = 2131363068;

  public static final int status = 2131363069;

  public static final int status_bar_latest_event_content = 2131363070;

  public static final int stop = 2131363071;

  public static final int stretch = 2131363072;

  public static final int submenuarrow = 2131363073;

  public static final int submit_area = 2131363074;

  public static final int sunday = 2131363075;

  public static final int svCheckoutOptions = 2131363076;

  public static final int svNbOptions = 2131363077;

  public static final int sw_admitted_patients = 2131363078;

  public static final int sw_is_a_advise = 2131363079;

  public static final int sw_is_advise = 2131363080;

  public static final int sw_ph_advise = 2131363081;

  public static final int sw_ra_advise = 2131363082;

  public static final int sw_remarks = 2131363083;

  public static final int sw_rf_doctor = 2131363084;

  public static final int switchSaveCard = 2131363085;

  public static final int switchSaveWallet = 2131363086;

  public static final int switch_whatsapp = 2131363087;

  /**
   * t_confirm, t_nconfirm and t_payu_review_order (2131363088 to 2131363090) come before tabMode
   * because the underscore is below a. They are ordered among themselves by c < n < p.
   */
  public static final int t_confirm = 2131363088;

  public static final int t_nconfirm = 2131363089;

  public static final int t_payu_review_order = 2131363090;

  public static final int tabMode = 2131363091;

  /**
   * The tag_ names run from 2131363092 to 2131363104. They come after tabMode because g (103) > b
   * (98) at the third character.
   */
  public static final int tag_accessibility_actions = 2131363092;

  public static final int tag_accessibility_clickable_spans = 2131363093;

  public static final int tag_accessibility_heading = 2131363094;

  public static final int tag_accessibility_pane_title = 2131363095;

  public static final int tag_on_apply_window_listener = 2131363096;

  public static final int tag_on_receive_content_listener = 2131363097;

  public static final int tag_on_receive_content_mime_types = 2131363098;

  public static final int tag_screen_reader_focusable = 2131363099;

  public static final int tag_state_description = 2131363100;

  public static final int tag_transition_group = 2131363101;

  public static final int tag_unhandled_key_event_manager = 2131363102;

  public static final int tag_unhandled_key_listeners = 2131363103;

  public static final int tag_window_insets_animation_callback = 2131363104;

  public static final int tele_consultation_screen = 2131363105;

  public static final int test_checkbox_android_button_tint = 2131363106;

  public static final int test_checkbox_app_button_tint = 2131363107;

  public static final int test_radiobutton_android_button_tint = 2131363108;

  public static final int test_radiobutton_app_button_tint = 2131363109;

  public static final int text = 2131363110;

  public static final int text2 = 2131363111;

  public static final int textEnd = 2131363112;

  public static final int textSpacerNoButtons = 2131363113;

  public static final int textSpacerNoTitle = 2131363114;

  public static final int textStart = 2131363115;

  public static final int textTop = 2131363116;

  public static final int textView = 2131363117;

  public static final int text_input_end_icon = 2131363118;

  public static final int text_input_error_icon = 2131363119;

  public static final int text_input_start_icon = 2131363120;

  public static final int text_view_ac_debited_twice = 2131363121;

  public static final int text_view_cancel_snooze_window = 2131363122;

  public static final int text_view_retry_message_detail = 2131363123;

  public static final int text_view_rotate = 2131363124;

  public static final int text_view_scale = 2131363125;

  public static final int text_view_snooze_header = 2131363126;

  public static final int text_view_snooze_message = 2131363127;

  public static final int text_view_snooze_slow_user_header = 2131363128;

  public static final int text_view_transaction_snoozed_message1 = 2131363129;

  public static final int textinput_counter = 2131363130;

  public static final int textinput_error = 2131363131;

  public static final int textinput_helper_text = 2131363132;

  public static final int textinput_placeholder = 2131363133;

  public static final int textinput_prefix_text = 2131363134;

  public static final int textinput_suffix_text = 2131363135;

  public static final int thursday = 2131363136;

  public static final int time = 2131363137;

  public static final int time_slot = 2131363138;

  public static final int title = 2131363139;

  public static final int titleDividerNoCustom = 2131363140;

  public static final int title_card_view = 2131363141;

  public static final int title_template = 2131363142;

  public static final int toggle = 2131363143;

  public static final int toolbar = 2131363144;

  public static final int toolbar_item = 2131363145;

  public static final int toolbar_title = 2131363146;

  public static final int top = 2131363147;

  public static final int topPanel = 2131363148;

  public static final int touch_outside = 2131363149;

  public static final int trans_overlay = 2131363150;

  public static final int transitionToEnd = 2131363151;

  public static final int transitionToStart = 2131363152;

  public static final int transition_current_scene = 2131363153;

  public static final int transition_layout_save = 2131363154;

  public static final int transition_position = 2131363155;

  public static final int transition_scene_layoutid_cache = 2131363156;

  public static final int transition_transform = 2131363157;

  public static final int transparentView = 2131363158;

  public static final int transparent_view = 2131363159;

  public static final int triangle = 2131363160;

  public static final int tuesday = 2131363161;

  /**
   * tv sits at position 1370 with value 2131363162. It is the prefix of every later tv name, so it
   * comes before all of them.
   */
  public static final int tv = 2131363162;

  public static final int tvAccessSavedOption = 2131363163;

  public static final int tvAccessSavedOptionDetails = 2131363164;

  public static final int tvAccessSavedOptionSkip = 2131363165;

  public static final int tvAccountHolderLabel = 2131363166;

  public static final int tvAccountNumberLabel = 2131363167;

  public static final int tvAccountNumberMinLengthError = 2131363168;

  public static final int tvAccountTypeLabel = 2131363169;

  public static final int tvAddNewCard = 2131363170;

  public static final int tvAllBanks = 2131363171;

  public static final int tvAmount = 2131363172;

  public static final int tvAppBarTitle = 2131363173;

  public static final int tvAuthenticationComplete = 2131363174;

  public static final int tvBalance = 2131363175;

  public static final int tvBankDown = 2131363176;

  public static final int tvBankName = 2131363177;

  public static final int tvCancelPaymentTitleText = 2131363178;

  public static final int tvCardNumber = 2131363179;

  public static final int tvCardNumberLabel = 2131363180;

  public static final int tvCardScheme = 2131363181;

  public static final int tvChangePassword = 2131363182;

  public static final int tvCollapsedOtp = 2131363183;

  public static final int tvCollapsedOtpText = 2131363184;

  public static final int tvConvenienceFee = 2131363185;

  public static final int tvConvenienceFeeValue = 2131363186;

  public static final int tvConvenienceFeeView = 2131363187;

  public static final int tvDate = 2131363188;

  public static final int tvDetails = 2131363189;

  public static final int tvDoNotCloseThisWindow = 2131363190;

  public static final int tvDoYouWantToCancel = 2131363191;

  public static final int tvDocId = 2131363192;

  public static final int tvDoctorName = 2131363193;

  public static final int tvDoctorName1 = 2131363194;

  public static final int tvEmiInterest = 2131363195;

  public static final int tvErrorCvv = 2131363196;

  public static final int tvErrorExpiry = 2131363197;

  public static final int tvErrorMsg = 2131363198;

  public static final int tvErrorMsgPassword = 2131363199;

  public static final int tvFooterEmiName = 2131363200;

  public static final int tvFooterWalletName = 2131363201;

  public static final int tvGST = 2131363202;

  public static final int tvGSTValue = 2131363203;

  public static final int tvGpayTextMessage = 2131363204;

  public static final int tvGstView = 2131363205;

  public static final int tvHeading = 2131363206;

  public static final int tvIfscError = 2131363207;

  public static final int tvIfscLabel = 2131363208;

  public static final int tvInterestCharged = 2131363209;

  public static final int tvLowBalance = 2131363210;

  public static final int tvManage = 2131363211;

  public static final int tvManageSavedOption = 2131363212;

  public static final int tvMobileNumberError = 2131363213;

  public static final int tvMobileNumberLabel = 2131363214;

  public static final int tvNameOnCard = 2131363215;

  public static final int tvNo = 2131363216;

  public static final int tvNowYouCanStartSavedPayment = 2131363217;

  public static final int tvOffer = 2131363218;

  public static final int tvOfferAndDiscount = 2131363219;

  public static final int tvOfferAndDiscounts = 2131363220;

  public static final int tvOfferAppliedView = 2131363221;

  public static final int tvOfferDetails = 2131363222;

  public static final int tvOfferDiscountValue = 2131363223;

  public static final int tvOfferError = 2131363224;

  public static final int tvOfferText = 2131363225;

  public static final int tvOfferTitle = 2131363226;

  public static final int tvOffererrordesc = 2131363227;

  public static final int tvOrderKey = 2131363228;

  public static final int tvOrderValue = 2131363229;

  public static final int tvPatientName = 2131363230;

  public static final int tvPatientName1 = 2131363231;

  public static final int tvPayEmiAmount = 2131363232;

  public static final int tvPayText = 2131363233;

  public static final int tvPaymentOption = 2131363234;

  public static final int tvPaymentOptionDetail = 2131363235;

  public static final int tvPaymentOptionDetails = 2131363236;

  public static final int tvPaymentOptionName = 2131363237;

  public static final int tvPaymentOptionType = 2131363238;

  public static final int tvPhoneNumberLabel = 2131363239;

  public static final int tvPrivacyPolicy = 2131363240;

  public static final int tvProgressDialogSubText = 2131363241;

  public static final int tvProgressPleaseWait = 2131363242;

  public static final int tvQuickOptions = 2131363243;

  public static final int tvRemainingTime = 2131363244;

  public static final int tvRemoveSavedOption = 2131363245;

  /**
   * tvResendOTP (2131363246) comes before tvResendOtp (2131363247) because T (84) < t (116) at the
   * tenth character. The two are distinct fields that differ only in case.
   */
  public static final int tvResendOTP = 2131363246;

  public static final int tvResendOtp = 2131363247;

  public static final int tvResultStatus = 2131363248;

  public static final int tvResultText = 2131363249;

  public static final int tvSavedCardName = 2131363250;

  public static final int tvSavedCardNumber = 2131363251;

  public static final int tvSavedCardTxt = 2131363252;

  public static final int tvSearchErrorText = 2131363253;

  public static final int tvSelectEmiInstallment = 2131363254;

  public static final int tvSelectInstallment = 2131363255;

  public static final int tvSnackBarMessage = 2131363256;

  public static final int tvSubtotalAmount = 2131363257;

  public static final int tvSubtotalAmountValue = 2131363258;

  public static final int tvTitleText = 2131363259;

  public static final int tvToolTipContent = 2131363260;

  public static final int tvToolTiptitle = 2131363261;

  public static final int tvTotalAmt = 2131363262;

  public static final int tvTotalAmtValue = 2131363263;

  public static final int tvTxn = 2131363264;

  public static final int tvUseAnotherOffer = 2131363265;

  public static final int tvVerificationMode = 2131363266;

  public static final int tvVerificationModeDescription = 2131363267;

  public static final int tvVerificationModeNetbankingDescription = 2131363268;

  public static final int tvVerificationModeNetbankingTitle = 2131363269;

  public static final int tvVerificationModeTitle = 2131363270;

  public static final int tvVerifiedText = 2131363271;

  public static final int tvVerifyError = 2131363272;

  public static final int tvVerifyNumber = 2131363273;

  public static final int tvVerifyOtpTitleText = 2131363274;

  public static final int tvVerifyVpa = 2131363275;

  public static final int tvViewAll = 2131363276;

  public static final int tvVpaName = 2131363277;

  public static final int tvWaitingForOtp = 2131363278;

  public static final int tvWalletName = 2131363279;

  public static final int tvYes = 2131363280;

  public static final int tvYouWantToDeleteSavedOption = 2131363281;

  /**
   * tv_Status (2131363282) opens the tv_ run because its capital S sorts before every lowercase
   * letter that follows tv_ in the other names.
   */
  public static final int tv_Status = 2131363282;

  public static final int tv_ad_appointment_id = 2131363283;

  public static final int tv_ad_no_found = 2131363284;

  public static final int tv_ad_patient_name = 2131363285;

  public static final int tv_ad_uhid_id = 2131363286;

  public static final int tv_ad_visit_id = 2131363287;

  public static final int tv_adm_speciality = 2131363288;

  public static final int tv_admission_date = 2131363289;

  public static final int tv_admitted_name = 2131363290;

  public static final int tv_ads_banner = 2131363291;

  public static final int tv_advice_name = 2131363292;

  public static final int tv_advise_date = 2131363293;

  public static final int tv_advised_by = 2131363294;

  public static final int tv_age = 2131363295;

  public static final int tv_age_gender = 2131363296;

  public static final int tv_amount = 2131363297;

  public static final int tv_amount_breakup_txt = 2131363298;

  public static final int tv_amount_txt = 2131363299;

  public static final int tv_amount_value = 2131363300;

  public static final int tv_ap_text = 2131363301;

  public static final int tv_appointment_date = 2131363302;

  public static final int tv_appointment_id = 2131363303;

  public static final int tv_appointment_time = 2131363304;

  public static final int tv_appointment_type = 2131363305;

  public static final int tv_av_time = 2131363306;

  public static final int tv_back_to_login = 2131363307;

  public static final int tv_back_to_login1 = 2131363308;

  public static final int tv_bed_no = 2131363309;

  public static final int tv_billing_status = 2131363310;

  public static final int tv_billing_status_data = 2131363311;

  public static final int tv_booking_type = 2131363312;

  public static final int tv_bottom = 2131363313;

  public static final int tv_bottom_txt = 2131363314;

  public static final int tv_bp = 2131363315;

  public static final int tv_card_error = 2131363316;

  public static final int tv_cart_amount = 2131363317;

  public static final int tv_checkbox_title = 2131363318;

  public static final int tv_colon_billing_status = 2131363319;

  public static final int tv_colon_status = 2131363320;

  public static final int tv_colon_vid = 2131363321;

  public static final int tv_consent_text = 2131363322;

  public static final int tv_count = 2131363323;

  public static final int tv_coupon_amount = 2131363324;

  public static final int tv_coupon_code = 2131363325;

  public static final int tv_coupon_code1 = 2131363326;

  public static final int tv_coupon_name = 2131363327;

  public static final int tv_coupon_title = 2131363328;

  public static final int tv_create_account = 2131363329;

  public static final int tv_cvv = 2131363330;

  public static final int tv_d_s_status = 2131363331;

  public static final int tv_date = 2131363332;

  public static final int tv_date_of_admission = 2131363333;

  public static final int tv_date_title = 2131363334;

  public static final int tv_date_today = 2131363335;

  public static final int tv_day = 2131363336;

  public static final int tv_day_of_month = 2131363337;

  public static final int tv_debited_from = 2131363338;

  public static final int tv_designation = 2131363339;

  public static final int tv_details = 2131363340;

  public static final int tv_dis = 2131363341;

  public static final int tv_dis_amount = 2131363342;

  public static final int tv_dischargeDate = 2131363343;

  public static final int tv_discharge_msg = 2131363344;

  public static final int tv_doc_mobile_num = 2131363345;

  public static final int tv_doc_name = 2131363346;

  public static final int tv_doctor = 2131363347;

  public static final int tv_edit_profile = 2131363348;

  public static final int tv_encounter_no = 2131363349;

  public static final int tv_encounter_status = 2131363350;

  public static final int tv_encounter_status_data = 2131363351;

  public static final int tv_end_date_txt = 2131363352;

  public static final int tv_end_date_value = 2131363353;

  public static final int tv_excellent = 2131363354;

  public static final int tv_expired = 2131363355;

  public static final int tv_fgt_pass = 2131363356;

  public static final int tv_final_amount = 2131363357;

  public static final int tv_fr = 2131363358;

  public static final int tv_fromDate = 2131363359;

  public static final int tv_good = 2131363360;

  public static final int tv_h_appointment_on = 2131363361;

  public static final int tv_h_appointment_type = 2131363362;

  public static final int tv_h_patient_name = 2131363363;

  public static final int tv_h_refer_from_doc = 2131363364;

  public static final int tv_h_specialisation = 2131363365;

  public static final int tv_h_status = 2131363366;

  public static final int tv_h_time_slot = 2131363367;

  public static final int tv_h_type_of_referral = 2131363368;

  public static final int tv_h_uhid = 2131363369;

  public static final int tv_h_visit_id = 2131363370;

  public static final int tv_heading_reschedule_slots = 2131363371;

  public static final int tv_hospital = 2131363372;

  public static final int tv_hospital_name = 2131363373;

  public static final int tv_investigation_date = 2131363374;

  public static final int tv_investigation_name = 2131363375;

  public static final int tv_invoice_link = 2131363376;

  public static final int tv_invoice_number = 2131363377;

  public static final int tv_l_no_data_found = 2131363378;

  public static final int tv_lab_no = 2131363379;

  public static final int tv_labno = 2131363380;

  public static final int tv_like_dislike_title = 2131363381;

  public static final int tv_login = 2131363382;

  public static final int tv_login_as_a_patient = 2131363383;

  public static final int tv_login_with_otp = 2131363384;

  public static final int tv_login_with_otpp = 2131363385;

  public static final int tv_login_with_password = 2131363386;

  public static final int tv_loyalty_coupon = 2131363387;

  public static final int tv_loyalty_dis = 2131363388;

  public static final int tv_loyalty_member = 2131363389;

  public static final int tv_loyalty_type = 2131363390;

  public static final int tv_m_radilogy = 2131363391;

  public static final int tv_message = 2131363392;

  public static final int tv_mfd = 2131363393;

  public static final int tv_more_offers = 2131363394;

  public static final int tv_msg = 2131363395;

  public static final int tv_multiline_address = 2131363396;

  public static final int tv_name = 2131363397;

  public static final int tv_need_improvement = 2131363398;

  public static final int tv_net_payable_amount = 2131363399;

  public static final int tv_netpayble_amount = 2131363400;

  public static final int tv_new_label = 2131363401;

  public static final int tv_new_privacy_a_polices = 2131363402;

  public static final int tv_no_data = 2131363403;

  public static final int tv_no_record = 2131363404;

  public static final int tv_no_records_found = 2131363405;

  public static final int tv_no_reschedule_slot = 2131363406;

  public static final int tv_no_rocds = 2131363407;

  public static final int tv_no_slot = 2131363408;

  public static final int tv_notification_coupon_code = 2131363409;

  public static final int tv_notification_description = 2131363410;

  public static final int tv_notification_title = 2131363411;

  public static final int tv_notify_text = 2131363412;

  public static final int tv_offer_Applied = 2131363413;

  public static final int tv_offer_val = 2131363414;

  public static final int tv_option_category = 2131363415;

  public static final int tv_order_details = 2131363416;

  public static final int tv_order_id = 2131363417;

  public static final int tv_out_patient_total_count = 2131363418;

  public static final int tv_p_disChargerDate = 2131363419;

  public static final int tv_page = 2131363420;

  public static final int tv_patient_age = 2131363421;

  public static final int tv_patient_email = 2131363422;

  public static final int tv_patient_name = 2131363423;

  public static final int tv_pay_date_time = 2131363424;

  public static final int tv_pay_text = 2131363425;

  public static final int tv_payed_amount = 2131363426;

  public static final int tv_payment_from = 2131363427;

  public static final int tv_payment_success_msg = 2131363428;

  public static final int tv_pc = 2131363429;

  public static final int tv_pdf_link = 2131363430;

  public static final int tv_phone = 2131363431;

  public static final int tv_pkg_Amount = 2131363432;

  public static final int tv_planned_name = 2131363433;

  public static final int tv_please_enter_otp = 2131363434;

  public static final int tv_pname = 2131363435;

  public static final int tv_policy_link = 2131363436;

  public static final int tv_poor = 2131363437;

  public static final int tv_pro_dis_date = 2131363438;

  public static final int tv_profile_html = 2131363439;

  public static final int tv_provider_name = 2131363440;

  public static final int tv_provider_type = 2131363441;

  public static final int tv_puhid = 2131363442;

  public static final int tv_r_bed_no = 2131363443;

  public static final int tv_r_encounter_no = 2131363444;

  public static final int tv_r_patient_name = 2131363445;

  public static final int tv_r_to_p_view = 2131363446;

  public static final int tv_r_uhid = 2131363447;

  public static final int tv_ra_item = 2131363448;

  public static final int tv_radilogy_spinnner = 2131363449;

  public static final int tv_radiology_name = 2131363450;

  public static final int tv_rating = 2131363451;

  public static final int tv_rating_title = 2131363452;

  public static final int tv_reason = 2131363453;

  public static final int tv_ref_doc = 2131363454;

  public static final int tv_ref_out = 2131363455;

  public static final int tv_refer_date_and_time = 2131363456;

  public static final int tv_refer_to_doc = 2131363457;

  public static final int tv_referd_in_doc = 2131363458;

  public static final int tv_referred_by = 2131363459;

  public static final int tv_referred_date_time = 2131363460;

  public static final int tv_reg_amount = 2131363461;

  public static final int tv_reg_charges = 2131363462;

  public static final int tv_rescheduled_date = 2131363463;

  public static final int tv_rescheduled_time = 2131363464;

  /**
   * tv_resendOTP (2131363465) comes before tv_resend_otp (2131363466) because O (79) < underscore
   * (95). The tvResend pair at 2131363246 shows the same sorting with different names and values.
   */
  public static final int tv_resendOTP = 2131363465;

  public static final int tv_resend_otp = 2131363466;

  public static final int tv_result = 2131363467;

  public static final int tv_sample_date = 2131363468;

  public static final int tv_sample_id = 2131363469;

  public static final int tv_service_charges = 2131363470;

  public static final int tv_service_name = 2131363471;

  public static final int tv_sfb = 2131363472;

  public static final int tv_si_summary_title = 2131363473;

  public static final int tv_si_summary_title_layout = 2131363474;

  public static final int tv_sign_up = 2131363475;

  public static final int tv_sign_up1 = 2131363476;

  public static final int tv_sign_up_with_otp = 2131363477;

  public static final int tv_signup_with_password = 2131363478;

  public static final int tv_slot = 2131363479;

  public static final int tv_source = 2131363480;

  public static final int tv_sp_name = 2131363481;

  public static final int tv_speciality = 2131363482;

  public static final int tv_specialization = 2131363483;

  public static final int tv_spinner_title = 2131363484;

  public static final int tv_sta = 2131363485;

  public static final int tv_start_date_txt = 2131363486;

  public static final int tv_start_date_value = 2131363487;

  public static final int tv_status = 2131363488;

  public static final int tv_subscription_details_txt = 2131363489;

  public static final int tv_success_msg = 2131363490;

  public static final int tv_sugery_name = 2131363491;

  public static final int tv_suggestion_hint = 2131363492;

  public static final int tv_summary_view = 2131363493;

  public static final int tv_surgery_name = 2131363494;

  public static final int tv_surgery_type = 2131363495;

  public static final int tv_terms = 2131363496;

  public static final int tv_terms_n_conditions = 2131363497;

  public static final int tv_test_name = 2131363498;

  public static final int tv_till_date = 2131363499;

  public static final int tv_time_date = 2131363500;

  public static final int tv_time_from_to = 2131363501;

  public static final int tv_time_period = 2131363502;

  public static final int tv_title = 2131363503;

  public static final int tv_title_age_sex = 2131363504;

  public static final int tv_title_hint = 2131363505;

  public static final int tv_title_hint_otp_block = 2131363506;

  public static final int tv_title_hint_ping = 2131363507;

  public static final int tv_title_lab_no = 2131363508;

  public static final int tv_title_patient = 2131363509;

  public static final int tv_title_uhid = 2131363510;

  public static final int tv_todate = 2131363511;

  public static final int tv_tool_name = 2131363512;

  public static final int tv_top_txt = 2131363513;

  public static final int tv_total_amount = 2131363514;

  public static final int tv_total_count = 2131363515;

  public static final int tv_transaction = 2131363516;

  public static final int tv_transaction_date = 2131363517;

  public static final int tv_tv1 = 2131363518;

  public static final int tv_type = 2131363519;

  public static final int tv_uhid = 2131363520;

  public static final int tv_uhid_id = 2131363521;

  public static final int tv_user_name = 2131363522;

  /**
   * The tv_value_ names run from 2131363523 to 2131363556, ordered by the text after the shared
   * prefix. For example, tv_value_rec_no comes before tv_value_report_lab_no because c (99) < p
   * (112).
   */
  public static final int tv_value_age_sex = 2131363523;

  public static final int tv_value_amount = 2131363524;

  public static final int tv_value_appt_date = 2131363525;

  public static final int tv_value_appt_id = 2131363526;

  public static final int tv_value_cancellation_reason = 2131363527;

  public static final int tv_value_cancellation_remarks = 2131363528;

  public static final int tv_value_date = 2131363529;

  public static final int tv_value_doctor_name = 2131363530;

  public static final int tv_value_email = 2131363531;

  public static final int tv_value_emergency = 2131363532;

  public static final int tv_value_enquiry = 2131363533;

  public static final int tv_value_hosp_name = 2131363534;

  public static final int tv_value_invoice_num = 2131363535;

  public static final int tv_value_lab_no = 2131363536;

  public static final int tv_value_opd_reception = 2131363537;

  public static final int tv_value_patient = 2131363538;

  public static final int tv_value_patient_name = 2131363539;

  public static final int tv_value_rec_no = 2131363540;

  public static final int tv_value_report_lab_no = 2131363541;

  public static final int tv_value_report_uhid = 2131363542;

  public static final int tv_value_sample_collection_date = 2131363543;

  public static final int tv_value_sample_date = 2131363544;

  public static final int tv_value_sample_id = 2131363545;

  public static final int tv_value_service_name = 2131363546;

  public static final int tv_value_source = 2131363547;

  public static final int tv_value_status = 2131363548;

  public static final int tv_value_title = 2131363549;

  public static final int tv_value_title_status = 2131363550;

  public static final int tv_value_tpacd = 2131363551;

  public static final int tv_value_transaction_date = 2131363552;

  public static final int tv_value_transaction_status = 2131363553;

  public static final int tv_value_txn_id = 2131363554;

  public static final int tv_value_txn_time = 2131363555;

  public static final int tv_value_uhid = 2131363556;

  public static final int tv_view = 2131363557;

  public static final int tv_view_details = 2131363558;

  public static final int tv_view_disChargerSummary = 2131363559;

  public static final int tv_view_loy = 2131363560;

  public static final int tv_visit_d = 2131363561;

  public static final int tv_visit_id = 2131363562;

  public static final int tv_vpa_submit = 2131363563;

  public static final int tv_w_amount = 2131363564;

  public static final int tv_wallet_amount = 2131363565;

  public static final int tv_wallet_type = 2131363566;

  public static final int tv_ward_name = 2131363567;

  /**
   * tvmanageSavedOptionSubHeading (2131363568) follows tv_ward_name because m (109) is above the
   * underscore (95). tvreadingOtp, tvremoveOffer and tvtnc follow it in letter order.
   */
  public static final int tvmanageSavedOptionSubHeading = 2131363568;

  public static final int tvreadingOtp = 2131363569;

  public static final int tvremoveOffer = 2131363570;

  public static final int tvtnc = 2131363571;

  /**
   * txtAddMore (2131363572) comes after tvtnc because x (120) > v (118) at the second character.
   * Within txt, txtValidate comes before txtcorporate because V (86) < c (99).
   */
  public static final int txtAddMore = 2131363572;

  public static final int txtAttachment = 2131363573;

  public static final int txtCurrentDate = 2131363574;

  public static final int txtInstructions = 2131363575;

  public static final int txtLoadingText = 2131363576;

  public static final int txtMakeaCall = 2131363577;

  public static final int txtMenuItem = 2131363578;

  public static final int txtNotificationDate = 2131363579;

  public static final int txtNotificationText = 2131363580;

  public static final int txtNotificationTime = 2131363581;

  public static final int txtRediologyCall = 2131363582;

  public static final int txtRemarks = 2131363583;

  public static final int txtReportName = 2131363584;

  public static final int txtToolbarText = 2131363585;

  public static final int txtValidate = 2131363586;

  public static final int txtcorporate = 2131363587;

  public static final int txtdiscargeDate = 2131363588;

  public static final int txttooltip = 2131363589;

  /**
   * ucrop comes before ucrop_frame and ucrop_photobox by the prefix rule. uhid_recycler_view
   * follows them because h (104) > c (99).
   */
  public static final int ucrop = 2131363590;

  public static final int ucrop_frame = 2131363591;

  public static final int ucrop_photobox = 2131363592;

  public static final int uhid_recycler_view = 2131363593;

  public static final int unchecked = 2131363594;

  public static final int unclicked = 2131363595;

  public static final int uniform = 2131363596;

  public static final int unlabeled = 2131363597;

  public static final int up = 2131363598;

  public static final int upi_progressBar = 2131363599;

  public static final int upload_attachment_sec1 = 2131363600;

  public static final int useLogo = 2131363601;

  public static final int useOfferButton = 2131363602;

  public static final int userTypes = 2131363603;

  /**
   * The v_ names (2131363604 to 2131363610) come before vertical because the underscore (95) is
   * below e (101). They are ordered by the letter after it, so v_view comes last.
   */
  public static final int v_c_view = 2131363604;

  public static final int v_dot = 2131363605;

  public static final int v_id = 2131363606;

  public static final int v_payu_review_line = 2131363607;

  public static final int v_status_color = 2131363608;

  public static final int v_v_view = 2131363609;

  public static final int v_view = 2131363610;

  public static final int vertical = 2131363611;

  public static final int vertical_only = 2131363612;

  public static final int view = 2131363613;

  public static final int viewHandle = 2131363614;

  public static final int viewMoreCards = 2131363615;

  public static final int viewMoreCardsText = 2131363616;

  public static final int viewOpenBottomSheet = 2131363617;

  public static final int view_offset_helper = 2131363618;

  public static final int view_otp_highlight = 2131363619;

  public static final int view_otp_highlightline = 2131363620;

  public static final int view_overlay = 2131363621;

  public static final int view_pager = 2131363622;

  public static final int view_password_highlight = 2131363623;

  public static final int view_transition = 2131363624;

  public static final int view_tree_lifecycle_owner = 2131363625;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363626;

  public static final int view_tree_saved_state_registry_owner = 2131363627;

  public static final int view_tree_view_model_store_owner = 2131363628;

  public static final int visible = 2131363629;

  public static final int visible_removing_fragment_view_tag = 2131363630;

  public static final int visit_id_data_tv = 2131363631;

  public static final int waitingForOtp = 2131363632;

  public static final int waiting_dots_parent = 2131363633;

  public static final int wallet_tabs = 2131363634;

  /**
   * wb_view (2131363635) comes before webView because b (98) < e (101). Then come webView
   * (2131363636), webViewHosWebsite (2131363637) and webview (2131363638): the prefix rule puts
   * webView before its extension, and V < v puts both before webview.
   */
  public static final int wb_view = 2131363635;

  public static final int webView = 2131363636;

  public static final int webViewHosWebsite = 2131363637;

  public static final int webview = 2131363638;

  public static final int wednesday = 2131363639;

  public static final int week = 2131363640;

  public static final int west = 2131363641;

  public static final int wide = 2131363642;

  public static final int withText = 2131363643;

  public static final int withinBounds = 2131363644;

  public static final int wrap = 2131363645;

  public static final int wrap_content = 2131363646;

  public static final int wrap_content_constrained = 2131363647;

  public static final int wrapper_controls = 2131363648;

  public static final int wrapper_reset_rotate = 2131363649;

  public static final int wrapper_rotate_by_angle = 2131363650;

  public static final int wrapper_states = 2131363651;

  public static final int wvCollect = 2131363652;

  /**
   * x_left and x_right take 2131363653 and 2131363654 and sort by l < r. They come after every w
   * name because x (120) > w (119).
   */
  public static final int x_left = 2131363653;

  public static final int x_right = 2131363654;

  /**
   * zero_corner_chip is the last field, at position 1863 with value 2131363655, so 1864 fields in
   * all. A new name that sorts after it can take 2131363656 without moving any other value.
   */
  public static final int zero_corner_chip = 2131363655;
}
