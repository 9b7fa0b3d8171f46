/*
 * A settings-screen slider that shows a title, its minimum and maximum as end labels, and the
 * current value, storing an int in a range read from XML. The constructors read the range, default
 * and title. onCreateView loads the stored value and offsets it onto a bar that starts at zero.
 * Dragging updates the shown value, and releasing stores it and notifies listeners. mSimvol is
 * appended as a suffix to each shown number and starts empty.
 */
package com.obvatra.CustomPrefer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obvatra.Lines.R;

public class SeekPreference extends Preference implements SeekBar.OnSeekBarChangeListener {

	private static final String ANDROID_NS="http://schemas.android.com/apk/res/android";
	private static final String PREFERENCE_NS="http://obvatra.com";
	
	private SeekBar mSeekBar;
	private TextView mValueText;
	/**
	 * The seek bar counts from 0 to mMaxValue minus mMinValue, and mCurrentValue is that progress
	 * shifted back by mMinValue.
	 */
	private int mMinValue, mMaxValue, mDefaultValue, mCurrentValue;
	private String mSimvol="";
	private String mTitle="";	

	Context context;
	
	public SeekPreference(Context context, AttributeSet attrs) {
		super(context,attrs);
		this.context=context;
		initPreference(attrs);
	}
	
	public SeekPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle);
		this.context=context;
		initPreference(attrs);
	}
	
	private void initPreference(AttributeSet attrs) {
		mMinValue=attrs.getAttributeIntValue(PREFERENCE_NS, "minValue", 0);
		mMaxValue=attrs.getAttributeIntValue(PREFERENCE_NS, "maxValue", 100);		
		mDefaultValue=attrs.getAttributeIntValue(ANDROID_NS, "defaultValue", 50);
		// The explicit "" fallback keeps mTitle non-null when the title attribute is absent.
		mTitle=getAttributeStringValue(attrs,ANDROID_NS, "title","");
	}
	
	/**
	 * The fallback is a parameter here. A literal attribute makes the id-0 resource lookup throw,
	 * and the catch falls back to the raw text.
	 */
	private String getAttributeStringValue(AttributeSet attrs, String namespace, String name, String defaultValue) {
        String outvalue = null;
        try {
            outvalue=context.getResources().getString(attrs.getAttributeResourceValue(namespace, name, 0));
        } catch (Exception e) {
            outvalue = attrs.getAttributeValue(namespace, name);
        }
        if (outvalue==null){outvalue=defaultValue;}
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
		// Reading the persisted value at view creation keeps a recreated row in step with what is
		// stored.
		mCurrentValue=this.getPersistedInt(mDefaultValue);		
		
		LayoutInflater mInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = mInflater.inflate(R.layout.seekpreference, null);
	
	    TextView t=(TextView) view.findViewById(R.id.seek_title);
        t.setText(mTitle);
		
		t=(TextView) view.findViewById(R.id.min_value);
		// With minValue 0, maxValue 100 and an empty suffix, the end labels read "0" and "100".
		t.setText(Integer.toString(mMinValue)+mSimvol);

		t=(TextView) view.findViewById(R.id.max_value);
		t.setText(Integer.toString(mMaxValue)+mSimvol);
		
		mSeekBar=(SeekBar) view.findViewById(R.id.seek_bar);	
		
		Drawable progressDrawable=context.getApplicationContext().getResources().getDrawable(R.xml.seekbar_shep);
		mSeekBar.setProgressDrawable(progressDrawable);
		
		// With minValue 10, maxValue 60 and a stored 35, the bar gets max 50 and progress 25.
		mSeekBar.setMax(this.mMaxValue - this.mMinValue);
		mSeekBar.setProgress(this.mCurrentValue - this.mMinValue);
		mSeekBar.setOnSeekBarChangeListener(this);
		
		mValueText=(TextView) view.findViewById(R.id.current_value);
		mValueText.setText(Integer.toString(mCurrentValue)+mSimvol);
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
		// Progress 25 plus a minimum of 10 shows 35. Storing waits until the drag ends.
		mCurrentValue = mMinValue + progress;
		mValueText.setText(Integer.toString(mCurrentValue)+mSimvol);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
		// The value is written once per drag, on release. notifyChanged then rebuilds the row and
		// its formatted summary.
		if(shouldPersist())
        {
		persistInt(mCurrentValue);
        }
		
		notifyChanged();
	}
}
