package cn.selmemex.onlineexam.activity;

/**
 * GalleryActivity for the landscape marking screens, started with the same extras
 * ("selected_pic", "position", "ID"). It differs only in its orientation, which the manifest sets
 * to landscape.
 */
public class GalleryActivityLand extends GalleryActivity {
}
