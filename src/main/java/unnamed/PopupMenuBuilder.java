/*
 * Collects MenuItemData entries in the order they are added and turns them into one row each
 * inside a PopupWindow. Items and listeners must be set before show. Each call to show builds a
 * fresh layout and window from the current list, so later changes only appear at the next show. A
 * tap on a row calls the selection listener with the row index and item id, then dismisses the
 * window, which also fires the dismiss listener. A touch outside the window fires only the dismiss
 * listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup window listing MenuItemData entries, each as its icon and title. A tap on an entry
 * hands its position and id to the OnItemSelectedListener and closes the popup.
 */
public class PopupMenuBuilder {

	public interface OnItemSelectedListener {
		void onItemSelected(PopupMenuBuilder popup, int position, int itemId);
	}

	public interface OnDismissListener {
		void onDismiss();
	}

	private final Context context;
	/** LinearLayout.HORIZONTAL (0) or LinearLayout.VERTICAL (1). */
	private final int orientation;
	private final List<MenuItemData> items = new ArrayList<>();
	private OnItemSelectedListener onItemSelectedListener;
	private OnDismissListener onDismissListener;
	/**
	 * Reassigned on every show. Row click handlers read this field when they are tapped, so they
	 * dismiss the most recently shown window.
	 */
	private PopupWindow window;

	public PopupMenuBuilder(Context context, int orientation) {
		this.context = context;
		this.orientation = orientation;
	}

	public void addItem(MenuItemData item) {
		items.add(item);
	}

	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		onItemSelectedListener = listener;
	}

	public void setOnDismissListener(OnDismissListener listener) {
		onDismissListener = listener;
	}

	/** Shows the entries below anchor. */
	public void show(View anchor) {
		LinearLayout list = new LinearLayout(context);
		list.setOrientation(orientation);
		// Converts 12 dp to pixels. For example, a density of 2.0 gives 24 px and 1.5 gives 18 px;
		// the int cast drops any fraction.
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		for (int i = 0; i < items.size(); i++) {
			final MenuItemData item = items.get(i);
			// The loop index is copied into a final local so that the anonymous click listener can
			// capture it.
			final int position = i;
			TextView row = new TextView(context);
			row.setText(item.title);
			row.setTextColor(Color.BLACK);
			row.setGravity(Gravity.CENTER_VERTICAL);
			row.setPadding(padding, padding, padding, padding);
			row.setCompoundDrawablePadding(padding);
			// Places the icon at its intrinsic size to the left of the title. A null icon leaves
			// the row without a drawable.
			row.setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null);
			if (item.highlighted) {
				row.setTypeface(Typeface.DEFAULT_BOLD);
				row.setBackgroundColor(Color.rgb(0xe3, 0xf0, 0xff));
			}
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The selection listener is optional; without one, a tap only closes the
					// popup.
					if (onItemSelectedListener != null) {
						onItemSelectedListener.onItemSelected(PopupMenuBuilder.this, position, item.id);
					}
					// Dismissing also runs the window's own dismiss listener set below, so a tap
					// reaches the selection listener first and the dismiss listener second.
					window.dismiss();
				}
			});
			list.addView(row);
		}
		// The final true makes the popup focusable, so it takes touches and the back key from the
		// activity until it closes.
		window = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// Giving the window a background, together with setOutsideTouchable, lets a touch outside
		// the popup close it.
		window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		window.setOutsideTouchable(true);
		window.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (onDismissListener != null) {
					onDismissListener.onDismiss();
				}
			}
		});
		window.showAsDropDown(anchor);
	}
}
