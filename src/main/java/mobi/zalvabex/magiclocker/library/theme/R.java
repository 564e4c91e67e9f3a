package mobi.zalvabex.magiclocker.library.theme;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int dani_avatar=0x7f020000;
        public static final int haron_avatar=0x7f020001;
        public static final int ic_launcher=0x7f020002;
        public static final int ic_not_found=0x7f020003;
        public static final int icon=0x7f020004;
        public static final int image_view_background=0x7f020005;
    }
    public static final class layout {
        public static final int adlayout=0x7f030000;
        public static final int icon_preference=0x7f030001;
        public static final int installer=0x7f030002;
        public static final int main=0x7f030003;
        public static final int preference_layout=0x7f030004;
        public static final int preference_layout_dani=0x7f030005;
        public static final int preference_layout_haron=0x7f030006;
        public static final int proxy=0x7f030007;
        public static final int shortcuts_list_item=0x7f030008;
        public static final int theme_image_cropping=0x7f030009;
        public static final int theme_information=0x7f03000a;
    }
    public static final class id {
    	public static final int theme_logo=0x7f070003;
    	public static final int theme_name=0x7f070004;
    	public static final int theme_details=0x7f070007;
    	public static final int designer_avatar=0x7f070005;
    	public static final int designer_name=0x7f070006;
    	public static final int shortcut_icon=0x7f07000a;
    	public static final int shortcut_text=0x7f07000b;
    	public static final int install_btn=0x7f070008;
    	public static final int shortcuticon=0x7f070001;
    	public static final int adView=0x7f070000;
    	public static final int preference_layout=0x7f070009;
    	public static final int image_size=0x7f07000c;
    	public static final int pick_image=0x7f07000e;
    	public static final int image_preview=0x7f07000d;
    	public static final int set2default=0x7f07000f;
    	public static final int ScrollView01=0x7f070002;
    	public static final int themeDetailsInformationFrame=0x7f070010;
    	public static final int apply_bar=0x7f070011;
    	public static final int apply_btn=0x7f070012;
    }
    public static final class string {
    	public static final int app_home_helper=0x7f06009e;
    	public static final int app_name=0x7f060000;
    	public static final int magiclocker_mini_website=0x7f0600af;
        public static final int app_setting_name=0x7f06003e;
        public static final int apply_this_theme=0x7f060037;
        public static final int apply=0x7f060038;
        public static final int reset_to_defalt=0x7f060039;
        public static final int invalid_theme_desc=0x7f0600c0;
        public static final int invalid_theme_installer=0x7f0600bf;
        public static final int pick_an_image=0x7f06003a;
        public static final int msg_reset_confirm=0x7f06003d;
        public static final int setting_menu_item_goto_setting=0x7f060040;
        public static final int setting_menu_item_pickup_theme=0x7f060041;
        
        
        public static final int cancel = 0x7f06005a;
        public static final int close=0x7f06006c;
        public static final int about = 0x7f06006b;
        
        public static final int title_image_cropping=0x7f06003c;
        public static final int image_size=0x7f06003b;
        
        public static final int battery_info_status_unknown=0x7f06004d;
        public static final int battery_info_status_full=0x7f06004c;
        public static final int battery_info_status_not_charging=0x7f06004b;
        public static final int battery_info_status_discharging=0x7f06004a;
        public static final int battery_info_status_charging_usb=0x7f060049;
        public static final int battery_info_status_charging_ac=0x7f060048;
        public static final int battery_info_status_charging=0x7f060047;
        
        
        public static final int menu_online=0x7f060050;
        public static final int menu_local=0x7f06004f;
        public static final int menu_settings=0x7f06004e;
        public static final int menu_item_theme_delete=0x7f060045;
        public static final int menu_iteme_theme_apply=0x7f060044;
        public static final int menu_item_about=0x7f060043;
        public static final int menu_item_guide=0x7f060042;
        public static final int pref_about_desc=0x7f060090;
        public static final int pref_guide_desc=0x7f060091;
        public static final int download=0x7f0600c4;
        
        public static final int exception_unknown_element=0x7f06003f;
        public static final int loading=0x7f06002c;
        public static final int loading_installed_app=0x7f06002b;
        
        public static final int msg_magiclocker_low_version=0x7f0600c2;
        public static final int msg_magiclocker_low_version_when_upgrade=0x7f0600c3;
        public static final int msg_magiclocker_no_install=0x7f0600c1;
        
        public static final int load=0x7f060046;
        public static final int uninstall=0x7f06005c;
        
        public static final int more_themes = 0x7f060055;
        public static final int theme_title = 0x7f060056;
        public static final int theme_version = 0x7f060058;
        public static final int theme_author = 0x7f060057;
        public static final int load_them = 0x7f060059;
        public static final int feedback = 0x7f06006d;
        public static final int menu_customization=0x7f060086;
        
        public static final int new_themes_available = 0x7f060081;
        public static final int yes = 0x7f06008d;
        public static final int availabe_theme_count=0x7f060082;
        public static final int no = 0x7f06008e;
        public static final int misc = 0x7f06008f;
        public static final int setting_menu_item_theme_customization=0x7f060092;
        
        public static final int theme_details_author=0x7f060034;
        public static final int theme_details_version=0x7f060035;
        public static final int theme_details_description=0x7f060036;
        public static final int theme_details_themename=0x7f060033;
        
        public static final int msg_install_this_theme=0x7f0600c5;
        public static final int msg_installing_theme=0x7f060051;
        public static final int msg_installing_wait=0x7f060052;
        public static final int msg_loading_theme=0x7f060053;
        public static final int msg_loading_wait =0x7f060054;
        public static final int msg_theme_load_failed=0x7f060072;
        public static final int msg_theme_install_succeed=0x7f060070;
        public static final int msg_theme_install_failed=0x7f060071;
        public static final int msg_request_apply_theme=0x7f060073;
        public static final int setup_wizard_next=0x7f060074;
        public static final int setup_wizard_finis=0x7f060075;
        public static final int setup_wizard1_title=0x7f060076;
        public static final int setup_wizard1_text=0x7f060078;
        public static final int setup_wizard2_title=0x7f060077;
        public static final int setup_wizard2_text=0x7f060079;
        public static final int share_using=0x7f06007d;
        
        public static final int sharing_text_subject=0x7f06007e;
        public static final int sharing_text_body=0x7f06007f;
        public static final int theme_count=0x7f060080;
        public static final int installed_theme_count=0x7f060083;
        
        
        public static final int feedback_subject=0x7f060069;
        public static final int feedback_body=0x7f06006a;
        public static final int lockscreen_mobi_email=0x7f06006e;
        public static final int msg_activity_not_found=0x7f06006f;
        
        public static final int general_customization=0x7f060001;
        public static final int customization_general_title=0x7f06002d;
        public static final int customization_shortcut_title=0x7f06002e;
        public static final int customization_more_title=0x7f06002f;
        public static final int theme_detail_information_title=0x7f060030;
        
        public static final int theme_customization_shortcut_default=0x7f060031;
        public static final int theme_customization_section_more_placeholder_title = 0x7f060032;
        
        public static final int op_assign_wallpaper_title = 0x7f060002;
        public static final int op_theme_wallpaper_default_desc = 0x7f060004;
        public static final int op_assign_wallpaper_option_default_value=0x7f06000a;
        public static final int op_enable_theme_default_wallpaper=0x7f060006;
        public static final int op_using_theme_default_wallpaper=0x7f060007;
        public static final int op_enable_system_wallpaper=0x7f060008;
        public static final int op_using_system_wallpaper=0x7f060009;
        public static final int select_picture=0x7f060015;
        public static final int op_select_wallpaper_title=0x7f06000b;
        public static final int op_select_wallpaper_desc=0x7f06000c;
        public static final int op_sound_effect=0x7f06000d;
        public static final int op_sound_effect_desc=0x7f06000e;
        public static final int op_sound_effect_desc_without_sound=0x7f06000f;
        public static final int op_using_user_pref_wallpaper=0x7f060014;
        public static final int op_user_perfer_photo_as_wallpaper_option_value=0x7f060013;
        public static final int op_enable_user_perfer_pic=0x7f060011;
        public static final int op_enable_user_perfer_pic_desc=0x7f060012;
        public static final int op_cat_wallpaper_customization=0x7f060010;
        
        public static final int theme_default_dateformat=0x7f060021;
        public static final int full_wday_month_day_no_year = 0x7f060022;
        public static final int full_wday_day_month_no_year = 0x7f060023;
        public static final int full_day_month_wday_no_year = 0x7f060024;
        public static final int full_month_day_wday_no_year = 0x7f060025;
        public static final int op_assign_dateformat_title=0x7f060026;
        public static final int op_theme_dont_support_dateformat=0x7f060029;
        public static final int op_assign_dateformat_option_default_value=0x7f060028;
        
        public static final int theme_customization_section_info=0x7f060017;
        public static final int theme_customization_section_info_desc=0x7f060084;
        public static final int theme_customization_section_info_current=0x7f060018;
        
        public static final int theme_customization_section_general=0x7f060085;
        public static final int theme_customization_section_misc=0x7f060019;
        
        
        public static final int theme_customization_section_general_time_format=0x7f06001a;
        public static final int theme_customization_section_shortcut=0x7f06001b;
        public static final int theme_customization_section_shortcut_placeholder=0x7f06001c;
        public static final int theme_customization_section_shortcut_placeholder_desc=0x7f06001d;
        public static final int theme_customization_section_shortcut_prefix=0x7f06001e;
        public static final int theme_customization_shortcut_chooser=0x7f06001f;
        public static final int theme_customization_shortcut_summary=0x7f060020;
        
        public static final int theme_customization_popup_tip=0x7f06008b;
        public static final int theme_customization_popup_title=0x7f06008c;
        
        public static final int op_enable_volume_wake_up=0x7f060089;
        public static final int op_enable_volume_wake_up_desc=0x7f06008a;
        
        public static final int op_enable_hide_status_bar=0x7f060087;
        public static final int op_enable_hide_status_bar_desc=0x7f060088;
        
        public static final int op_common_group_title=0x7f06005e;
        
        public static final int op_enable_magiclock_short_desc = 0x7f06005f;
        public static final int op_enable_magiclock_desc = 0x7f060060;
        
        public static final int op_in_use = 0x7f060063;
        public static final int op_in_use_desc = 0x7f060064;
        
        public static final int op_theme_group_title=0x7f060065;
        public static final int op_theme_group_desc=0x7f060066;
        
        public static final int email_default_subject=0x7f060067;
        public static final int	email_default_body=0x7f060068;
        
        public static final int home_helper_guide1_title=0x7f060093;
        public static final int home_helper_guide1_detail=0x7f060094;
        
        public static final int home_helper_guide2_title=0x7f060095;
        public static final int home_helper_guide2_detail=0x7f060096;
        
        public static final int attention=0x7f060097;
        public static final int attention_home_helper1=0x7f060098;
        
        public static final int home_helper_guide0_title=0x7f06009c;
        public static final int home_helper_guide0_detail=0x7f06009d;
        
        public static final int home_helper_chooser_title = 0x7f060099;
        public static final int op_home_helper_pref_chooser=0x7f06009f;
        public static final int op_home_helper_pref_chooser_summary=0x7f0600a0;
        public static final int op_enable_menu_key=0x7f060061;
        public static final int op_enable_menu_key_desc=0x7f060062;
        
        
        public static final int android_market=0x7f0600b0;
        
        public static final int faq=0x7f0600a2;
        public static final int faq_content=0x7f0600a4;
        public static final int faq_desc=0x7f0600a3;
        
        public static final int error_market_app_not_available=0x7f0600a1;
        
        public static final int marcket_chooser=0x7f0600ae;
        
        public static final int op_enable_unlocking_vibrators=0x7f0600b2;
        public static final int op_enable_unlocking_vibrators_desc=0x7f0600b3;
        
        
        public static final int op_lockscreen_settings_group_title=0x7f0600b1;
        
        
        public static final int op_theme_promotion_enable=0x7f0600b4;
        public static final int op_theme_promotion_enable_desc=0x7f0600b5;
        public static final int op_help_translate=0x7f0600b6;
        public static final int op_help_translate_desc=0x7f0600b7;
        
        public static final int credits=0x7f0600b8;
        public static final int credits_desc=0x7f0600b9;
        
        public static final int theme_info_description=0x7f0600be;
        public static final int theme_info_title=0x7f0600bc;
        public static final int theme_info_version=0x7f0600bd;
        public static final int theme_info_author=0x7f0600bb;
        
        public static final int install=0x7f0600ba;
        public static final int msg_sd_not_available=0x7f06002a;
        public static final int op_assign_dateformat=0x7f060027;
        public static final int op_assign_wallpaper=0x7f060003;
        public static final int op_change_theme=0x7f06005b;
        public static final int op_no_indicate_separate_wallpaper=0x7f060016;
        public static final int op_share=0x7f06007b;
        public static final int op_share_desc=0x7f06007c;
        public static final int op_theme_dont_support_wallpaper=0x7f060005;
        public static final int prompt_unistall_multi_themes=0x7f0600a5;
        public static final int setup_wizard3_text=0x7f06009b;
        public static final int setup_wizard3_title=0x7f06009a;
        public static final int setup_wizard9_text=0x7f06007a;
        public static final int theme_msg_battery_full=0x7f0600aa;
        public static final int theme_msg_battery_level=0x7f0600a8;
        public static final int theme_msg_battery_low=0x7f0600ab;
        public static final int theme_msg_charging=0x7f0600a9;
        public static final int theme_msg_missed_calls=0x7f0600a6;
        public static final int theme_msg_slide_to_unlock=0x7f0600ad;
        public static final int theme_msg_unlocking=0x7f0600ac;
        public static final int theme_msg_unread_sms=0x7f0600a7;
        public static final int uninstall_this_theme=0x7f06005d;
    }
    public static final class array {
        public static final int wallpaper_options=0x7f050000;
        public static final int assign_wallpaper_options_values=0x7f050001;
        public static final int dateformat_options=0x7f050002;
        public static final int assign_dateformat_options_values=0x7f050003;
    }
    public static final class xml {
        public static final int customization_general=0x7f040000;
        public static final int customization_shortcuts=0x7f040002;
        public static final int customization_more=0x7f040001;
    }
}
