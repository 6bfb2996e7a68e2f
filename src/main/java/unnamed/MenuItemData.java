/*
 * Holds a fixed id, title and icon, plus a highlight flag that PopupMenuBuilder.show reads for
 * each row.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * One entry of a PopupMenuBuilder: the id handed to its listener, a title and an icon.
 */
public class MenuItemData {
	final int id;
	final String title;
	final Drawable icon;
	/**
	 * Starts false, so a row is plain unless setHighlighted(true) runs before show.
	 */
	boolean highlighted;

	public MenuItemData(int id, String title, Drawable icon) {
		this.id = id;
		this.title = title;
		this.icon = icon;
	}

	/** A highlighted entry is shown in bold on a tinted row. */
	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}
}
