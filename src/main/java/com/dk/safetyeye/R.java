package com.dk.safetyeye;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int blink=0x7f01000c;
  }

  public static final class color {
    private color() {}

    public static final int app_icon_background=0x7f05001d;

    public static final int bg=0x7f050022;

    public static final int black=0x7f050023;

    public static final int cancel_color=0x7f050030;

    public static final int ic_launcher_background=0x7f050074;

    public static final int login_button_color=0x7f050075;

    public static final int logout_color=0x7f050076;

    public static final int purple_200=0x7f05025b;

    public static final int purple_500=0x7f05025c;

    public static final int purple_700=0x7f05025d;

    public static final int splash_background=0x7f050265;

    public static final int teal_200=0x7f05026c;

    public static final int teal_700=0x7f05026d;

    public static final int view_background=0x7f050273;

    public static final int white=0x7f050274;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_edittext=0x7f070058;

    public static final int bg_login_button=0x7f070059;

    public static final int ic_action_flash_off=0x7f07007c;

    public static final int ic_action_switch_camera=0x7f07007d;

    public static final int ic_album_white_48dp=0x7f07007e;

    public static final int ic_delete_video=0x7f070080;

    public static final int ic_launcher_background=0x7f070082;

    public static final int ic_launcher_foreground=0x7f070083;

    public static final int ic_logout=0x7f070084;

    public static final int ic_play_circle_outline_white_48dp=0x7f07008c;

    public static final int ic_report=0x7f07008d;

    public static final int ic_report_start=0x7f07008e;

    public static final int ic_upload_video=0x7f07008f;

    public static final int logo=0x7f070090;

    public static final int play=0x7f0700ba;

    public static final int stop=0x7f0700bb;
  }

  public static final class id {
    private id() {}

    public static final int btn_login=0x7f08006c;

    public static final int btn_signup=0x7f08006d;

    public static final int cl_option_menu=0x7f080085;

    public static final int cl_top=0x7f080086;

    public static final int container=0x7f080090;

    public static final int cv_confirm_password=0x7f08009d;

    public static final int cv_email=0x7f08009e;

    public static final int cv_password=0x7f08009f;

    public static final int cv_username=0x7f0800a0;

    public static final int edit_text_confirm_password=0x7f0800ce;

    public static final int edit_text_email=0x7f0800cf;

    public static final int edit_text_password=0x7f0800d0;

    public static final int edit_text_username=0x7f0800d1;

    public static final int frameLayout=0x7f0800f8;

    public static final int iv_delete=0x7f080121;

    public static final int iv_logout=0x7f080122;

    public static final int iv_splash_logo=0x7f080123;

    public static final int iv_upload=0x7f080124;

    public static final int logo=0x7f080133;

    public static final int pause=0x7f080199;

    public static final int playbtn=0x7f08019d;

    public static final int progress_bar=0x7f0801a1;

    public static final int recognize_mic=0x7f0801a8;

    public static final int reportbtn=0x7f0801aa;

    public static final int result_text=0x7f0801ab;

    public static final int rv_record_video=0x7f0801b3;

    public static final int texture=0x7f08021b;

    public static final int textview_confirm_password=0x7f08021c;

    public static final int textview_email=0x7f08021d;

    public static final int textview_login=0x7f08021e;

    public static final int textview_password=0x7f08021f;

    public static final int textview_signup=0x7f080220;

    public static final int textview_username=0x7f080221;

    public static final int tv_cancel=0x7f080233;

    public static final int tv_chunk_name=0x7f080234;

    public static final int tv_first=0x7f080235;

    public static final int tv_index=0x7f080236;

    public static final int tv_logout=0x7f080237;

    public static final int tv_no=0x7f080238;

    public static final int tv_nodataFound=0x7f080239;

    public static final int tv_record_video=0x7f08023a;

    public static final int tv_second=0x7f08023b;

    public static final int tv_total_video_size=0x7f08023c;

    public static final int tv_uploaded_video_count=0x7f08023d;

    public static final int v1=0x7f080243;

    public static final int v2=0x7f080244;

    public static final int v3=0x7f080245;

    public static final int v4=0x7f080246;

    public static final int video=0x7f080249;

    public static final int view1=0x7f08024a;

    public static final int view2=0x7f08024b;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_login=0x7f0b001d;

    public static final int activity_main=0x7f0b001e;

    public static final int activity_record_video=0x7f0b001f;

    public static final int activity_signup=0x7f0b0020;

    public static final int activity_splash=0x7f0b0021;

    public static final int activity_temp=0x7f0b0022;

    public static final int fragment_camera2_video=0x7f0b003b;

    public static final int row_item_logout_dialog=0x7f0b007b;

    public static final int row_item_progress_dialog=0x7f0b007c;

    public static final int row_item_record_video=0x7f0b007d;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int app_icon=0x7f0d0000;

    public static final int app_icon_foreground=0x7f0d0001;

    public static final int app_icon_round=0x7f0d0002;

    public static final int ic_launcher=0x7f0d0003;

    public static final int ic_launcher_foreground=0x7f0d0004;

    public static final int ic_launcher_round=0x7f0d0005;
  }

  public static final class raw {
    private raw() {}

    public static final int amplifyconfiguration=0x7f100000;

    public static final int awsconfiguration=0x7f100001;
  }

  public static final class string {
    private string() {}

    public static final int app_name=0x7f11001e;

    public static final int camera_error=0x7f110022;

    public static final int com_google_firebase_crashlytics_mapping_file_id=0x7f110028;

    public static final int continueRecognition=0x7f11003b;

    public static final int default_web_client_id=0x7f11003f;

    public static final int description_info=0x7f110040;

    public static final int elapsed=0x7f110043;

    public static final int failed=0x7f11004c;

    public static final int gcm_defaultSenderId=0x7f110054;

    public static final int google_api_key=0x7f110055;

    public static final int google_app_id=0x7f110056;

    public static final int google_crash_reporting_api_key=0x7f110057;

    public static final int google_storage_bucket=0x7f110058;

    public static final int pause=0x7f1100b6;

    public static final int permission_request=0x7f1100b7;

    public static final int preparing=0x7f1100bb;

    public static final int project_id=0x7f1100bd;

    public static final int ready=0x7f1100c0;

    public static final int recognize_file=0x7f1100c1;

    public static final int recognize_microphone=0x7f1100c2;

    public static final int record=0x7f1100c3;

    public static final int say_something=0x7f1100c5;

    public static final int starting=0x7f1100ca;

    public static final int stop=0x7f1100cc;

    public static final int stop_file=0x7f1100cd;

    public static final int stop_microphone=0x7f1100ce;
  }

  public static final class style {
    private style() {}

    public static final int Theme_SafetyEye=0x7f120266;
  }

  public static final class xml {
    private xml() {}

    public static final int data_extraction_rules=0x7f140000;

    public static final int file_provider=0x7f140001;
  }
}
