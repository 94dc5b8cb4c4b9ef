/*
 * An instance logger whose show flag gates every log call and toast. The tag can be set directly
 * or derived from an object's class name. The two-argument level methods take an explicit tag. The
 * one-argument i, e and w use the stored tag and call the two-argument forms, so the flag is
 * checked again there. Since show starts true, logging is on unless a constructor or setShow turns
 * it off.
 */
package k.daniel.android.util.log;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class SimpleLog {
	private boolean show = true;
	private Object tagObject = null;
	private String  tag="";
	/**
	 * Only the class of the argument is used, never its value; a null argument throws
	 * NullPointerException.
	 */
	public SimpleLog(Object tag){
		this.tag=tag.getClass().getSimpleName();
	}

	public SimpleLog(boolean show) {
		this.show = show;
	}

	public SimpleLog(boolean show,Object tagObject){
		this.show=show;
		setTagO(tagObject);
	}
	public SimpleLog(boolean show, String tag) {
		this.show = show;
		this.tag = tag;
	}
	public String getTag(){
		return this.tag;
	}
	public void setTag(String tag){
		this.tag=tag;
	}
	public boolean isShow() {
		return show;
	}
	public void setShow(boolean show) {
		this.show = show;
	}
	public Object getTagO() {
		return tagObject;
	}
	/**
	 * Keeps the text after the last dot of the full class name. For a nested class a.b.Outer$Inner
	 * this gives "Outer$Inner", where getSimpleName would give "Inner". A null argument throws.
	 */
	public void setTagO(Object tagObject) {
		this.tagObject = tagObject;
		String className=tagObject.getClass().getName();
		this.tag=className.substring(className.lastIndexOf(".")+1);
	}
	//verbose 
	public void v(String tag, String log) {
		if (show)
			Log.v(tag, log);
	}
	//debug
	public void d(String tag, String log) {
		if (show)
			Log.d(tag, log);
	}
	//infomation
	public void i(String tag, String log) {
		if (show)
			Log.i(tag, log);
	}
	//warning
	public void w(String tag, String log) {
		if (show)
			Log.w(tag, log);
	}
	//error
	public void e(String tag, String log) {
		if (show)
			Log.e(tag, log);
	}
	//infomation
	public void i(String log) {
		if (show)
			i(tag, log);
	}
	//error
	public void e(String log) {
		if (show)
			e(tag, log);
	}
	//warning
	public void w(String log) {
		if (show)
			w(tag, log);
	}
	//alert
	public void toast(Context context,String s){
		if (show)
			Toast.makeText(context, s, 0).show();
	}
}
