/*
 * Shows HTML-formatted text in a TextView, or hides the view when there is nothing to show.
 */
package cn.bririrel.utils;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

public class ViewTools {

	
	
	public static void dealText(TextView textView,String str){
		// The literal text "null" counts as empty. GONE, unlike INVISIBLE, also frees the view's
		// layout space.
		if (StringTools.isNotEmpty(str)&&!str.equals("null")) {
			textView.setText(Html.fromHtml(str));
			textView.setVisibility(View.VISIBLE);
		}else {
			textView.setVisibility(View.GONE);
		}
	}
	
	
}
