/*
 * A settings-screen slider with a title, an image and a live value label, storing an int between a
 * minimum and maximum read from XML. initPreference reads the range, default, title and image.
 * onCreateView loads the stored value and offsets it onto a seek bar that starts at zero.
 * onProgressChanged maps the bar back into the range while the user drags, and onStopTrackingTouch
 * stores the result and notifies only when the drag ends. mSeekBar and mValueText exist only after
 * onCreateView has run.
 */
package com.obvatra.CustomPrefer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obvatra.Lines.R;

public class ImageSeekPreference extends Preference implements SeekBar.OnSeekBarChangeListener {

	private static final String ANDROID_NS="http://schemas.android.com/apk/res/android";
	private static final String PREFERENCE_NS="http://obvatra.com";
	
	private SeekBar mSeekBar;
	private TextView mValueText;
	private TextView mTextTitle;
	private ImageView mImageView;
	
	/**
	 * mCurrentValue holds the value in the imagmin to imagmax range, while the seek bar itself
	 * counts from 0 to max minus min.
	 */
	private int mMinValue, mMaxValue, mDefaultValue, mCurrentValue;
	private String mText;	
	
    private Drawable mImageRes;	
	Context context;
	
	public ImageSeekPreference(Context context, AttributeSet attrs) {
		super(context,attrs); 
		this.context=context;
		initPreference(attrs);
	}
	
	public ImageSeekPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle);
		this.context=context;
		initPreference(attrs);
	}
	
	private void initPreference(AttributeSet attrs) {
		mText=getAttributeStringValue(attrs,ANDROID_NS, "title");
		mMinValue=attrs.getAttributeIntValue(PREFERENCE_NS, "imagmin", 0);
		mMaxValue=attrs.getAttributeIntValue(PREFERENCE_NS, "imagmax", 100);		
		// The default is used whenever nothing has been stored yet; an absent attribute gives 50.
		mDefaultValue=attrs.getAttributeIntValue(ANDROID_NS, "defaultValue", 50);
		mImageRes=(context.getResources().getDrawable(attrs.getAttributeResourceValue(PREFERENCE_NS, "sekpict",R.drawable.main_icon)));		
	}
	
	/**
	 * A resource-based title resolves through getString. A literal title makes the id-0 lookup
	 * throw, so the raw text is used. A missing title becomes an empty string.
	 */
	private String getAttributeStringValue(AttributeSet attrs, String namespace, String name) {
        String outvalue = null;
        try {
            outvalue=context.getResources().getString(attrs.getAttributeResourceValue(namespace, name, 0));
        } catch (Exception e) {
            outvalue = attrs.getAttributeValue(namespace, name);
        }
        if (outvalue==null){outvalue="";}
        return outvalue;
    }
	
	@Override
	public CharSequence getSummary() {
		
		String summary = super.getSummary().toString();
		int value = this.getPersistedInt(mDefaultValue);
		return String.format(summary, value);
	}
	
	@Override
	protected View onCreateView(ViewGroup parent) {
		// The stored value is read each time the view is created, so a recreated row starts from
		// the last persisted value.
		mCurrentValue=this.getPersistedInt(mDefaultValue);
		
		LayoutInflater mInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = mInflater.inflate(R.layout.imageseekpreference, null);

		mSeekBar=(SeekBar) view.findViewById(R.id.seekbar_image);	
		
		Drawable progressDrawable=context.getApplicationContext().getResources().getDrawable(R.xml.seekbar_shep);
		mSeekBar.setProgressDrawable(progressDrawable);
		
		// With imagmin 20 and imagmax 80, the bar runs from 0 to 60, and a stored 50 sets progress
		// 30.
		mSeekBar.setMax(this.mMaxValue - this.mMinValue);
		mSeekBar.setProgress(this.mCurrentValue - this.mMinValue);
		mSeekBar.setOnSeekBarChangeListener(this);
		
		mTextTitle=(TextView) view.findViewById(R.id.seektext_title);
		// An empty title, including a missing one, hides the title view instead of leaving a blank
		// line.
		if (mText.length()>0){
			mTextTitle.setText(mText);}
		else{mTextTitle.setVisibility(View.GONE);}
		
		mImageView=(ImageView)view.findViewById(R.id.image_seek);
		mImageView.setImageDrawable(mImageRes);
		
		mValueText=(TextView) view.findViewById(R.id.text_image_sek);
		mValueText.setText(Integer.toString(mCurrentValue));
		return view;	
	}
	@Override
	public void onBindView(View view) {
		super.onBindView(view);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		mSeekBar.setEnabled(enabled);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Progress 30 with a minimum of 20 gives 50. The label follows every move, but nothing is
		// stored here.
		mCurrentValue = mMinValue + progress;
		mValueText.setText(Integer.toString(mCurrentValue));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
		// Storing only on release writes once per drag. notifyChanged then refreshes the row,
		// including the summary, which is built from the stored value.
		if(shouldPersist())
        {
		persistInt(mCurrentValue);
        }
		
		notifyChanged();
	}
}
