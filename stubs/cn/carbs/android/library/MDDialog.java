/*
 * A small working replacement for the MDDialog library (cn.carbs.android.library), which no
 * registry here serves: a plain android.app.Dialog holding a title, a content layout and a
 * negative and a positive button.
 */
package cn.carbs.android.library;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MDDialog {

	public interface ContentViewOperator {
		void operate(Dialog dialog, View contentView);
	}

	public interface OnMultiClickListener {
		void onClick(Dialog dialog, View clickedView, View contentView);
	}

	private final Dialog dialog;
	private final int widthMaxDp;

	private MDDialog(Builder b) {
		Context context = b.context;
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		if (b.showTitle) {
			TextView title = new TextView(context);
			title.setText(b.title);
			title.setTextSize(18);
			title.setPadding(48, 48, 48, 0);
			root.addView(title);
		}
		View contentView = LayoutInflater.from(context).inflate(b.contentLayout, root, false);
		root.addView(contentView);
		if (b.showButtons) {
			LinearLayout buttons = new LinearLayout(context);
			buttons.setGravity(Gravity.END);
			buttons.addView(button(context, b.negativeText, b.negativeListener, b.negativeMultiListener, contentView));
			buttons.addView(button(context, b.positiveText, b.positiveListener, b.positiveMultiListener, contentView));
			root.addView(buttons);
		}
		dialog.setContentView(root);
		dialog.setCancelable(b.cancelable);
		if (b.operator != null) {
			b.operator.operate(dialog, contentView);
		}
		widthMaxDp = b.widthMaxDp;
	}

	/** A click calls the plain listener, then the multi listener with the dialog and content view. */
	private Button button(Context context, CharSequence text, final View.OnClickListener listener,
			final OnMultiClickListener multiListener, final View contentView) {
		Button button = new Button(context);
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(v);
				}
				if (multiListener != null) {
					multiListener.onClick(dialog, v, contentView);
				}
			}
		});
		return button;
	}

	public void show() {
		dialog.show();
		DisplayMetrics dm = dialog.getContext().getResources().getDisplayMetrics();
		int width = (int) Math.min(dm.widthPixels, widthMaxDp * dm.density);
		dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
	}

	public static class Builder {
		private final Context context;
		private int contentLayout;
		private ContentViewOperator operator;
		private CharSequence title;
		private CharSequence negativeText;
		private CharSequence positiveText;
		private View.OnClickListener negativeListener;
		private View.OnClickListener positiveListener;
		private OnMultiClickListener negativeMultiListener;
		private OnMultiClickListener positiveMultiListener;
		private int widthMaxDp = Integer.MAX_VALUE;
		private boolean showTitle = true;
		private boolean showButtons = true;
		private boolean cancelable = true;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setContentView(int layout) {
			contentLayout = layout;
			return this;
		}

		public Builder setContentViewOperator(ContentViewOperator operator) {
			this.operator = operator;
			return this;
		}

		public Builder setTitle(CharSequence title) {
			this.title = title;
			return this;
		}

		public Builder setNegativeButton(CharSequence text, View.OnClickListener listener) {
			negativeText = text;
			negativeListener = listener;
			return this;
		}

		public Builder setPositiveButton(CharSequence text, View.OnClickListener listener) {
			positiveText = text;
			positiveListener = listener;
			return this;
		}

		public Builder setNegativeButtonMultiListener(OnMultiClickListener listener) {
			negativeMultiListener = listener;
			return this;
		}

		public Builder setPositiveButtonMultiListener(OnMultiClickListener listener) {
			positiveMultiListener = listener;
			return this;
		}

		public Builder setWidthMaxDp(int dp) {
			widthMaxDp = dp;
			return this;
		}

		public Builder setShowTitle(boolean show) {
			showTitle = show;
			return this;
		}

		public Builder setShowButtons(boolean show) {
			showButtons = show;
			return this;
		}

		public Builder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		public MDDialog create() {
			return new MDDialog(this);
		}
	}
}
