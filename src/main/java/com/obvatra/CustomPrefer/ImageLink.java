/*
 * A settings-screen entry that shows a title and an image and, when tapped, opens a web address
 * taken from its XML attributes with a view intent. The constructor reads the link, title and
 * image once from the attribute set. onCreateView inflates the row, fills it from those fields and
 * registers the entry as its own click listener. onPreferenceClick then starts the intent.
 */
package com.obvatra.CustomPrefer;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvatra.Lines.R;

public class ImageLink extends Preference implements Preference.OnPreferenceClickListener {
	private static final String ANDROID_NS="http://schemas.android.com/apk/res/android";
	private static final String PREFERENCE_NS="http://obvatra.com";	
	private TextView mTextMain;
	private ImageView mImageView;
	private final String mText, mLink;
    private Drawable mImageRes;
    Context con;

	public ImageLink(Context context, AttributeSet attrs) {
		super(context, attrs);
		con=context;
		// The link is read from the custom namespace as raw text, so a resource reference there is
		// not resolved, and it is null when the attribute is absent.
		mLink=attrs.getAttributeValue(PREFERENCE_NS, "link");
		mText=getAttributeStringValue(attrs,ANDROID_NS, "title");
		// When the custom "pict" attribute is missing, the fallback resource id is the app's main
		// icon.
		mImageRes=(context.getResources().getDrawable(attrs.getAttributeResourceValue(PREFERENCE_NS, "pict",R.drawable.main_icon)));
	}
	
	/**
	 * A title given as a string resource resolves through getString. A literal title yields id 0,
	 * whose lookup throws, so the catch reads the raw text instead. A missing title ends as an
	 * empty string, so callers never get null.
	 */
	private String getAttributeStringValue(AttributeSet attrs, String namespace, String name) {		
        String outvalue = null;
        try {
            outvalue=con.getResources().getString(attrs.getAttributeResourceValue(namespace, name, 0));
        } catch (Exception e) {
            outvalue = attrs.getAttributeValue(namespace, name);
        }
        if (outvalue==null){outvalue="";}
        return outvalue;
    }
	
	@Override
	protected View onCreateView(ViewGroup parent) {
		RelativeLayout layout=null;
		try {
			LayoutInflater mInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout = (RelativeLayout)mInflater.inflate(R.layout.imagelink, parent, false);
			mTextMain =(TextView)layout.findViewById(R.id.text_image_link);
			mImageView=(ImageView)layout.findViewById(R.id.im_image_link);	
			mTextMain.setText(mText);
			mImageView.setImageDrawable(mImageRes);
			// Registering this object routes the preference's clicks to onPreferenceClick below.
			setOnPreferenceClickListener(this);
		} catch (Exception e) {
		}
		return layout;
	}

	@Override
	public void onBindView(View view) {
		super.onBindView(view);
	}
	
	@Override
	public boolean onPreferenceClick(Preference preference) {
		boolean signal=false;
		try {
			
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mLink));
			getContext().startActivity(browserIntent);
		    signal=true;
			} catch (ActivityNotFoundException e) {
			   signal=false;
			}
		return signal;
	}

}
