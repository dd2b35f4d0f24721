package events;

import com.syvetor.yyw.permission.WallpaperEvent;

/** Posted when the wallpaper preview hides: the user left the chooser without setting our wallpaper. */
public class WallpaperHideEvent extends WallpaperEvent.RejectWallpaperEvent {
}
