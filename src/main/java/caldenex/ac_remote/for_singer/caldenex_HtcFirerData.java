/*
 * Holds one infrared frame: a repeat count, a carrier frequency and an array of pulse durations,
 * each checked in the constructor. Durations are copied on the way in and on the way out, so
 * callers can't change the stored frame. After validation the constructor derives the frame period
 * in milliseconds from the duration sum, the frequency and the repeat count.
 */
package caldenex.ac_remote.for_singer;

import android.util.Log;

import java.io.Serializable;
import java.util.Arrays;

public class caldenex_HtcFirerData implements Serializable
{
	public static final String TAG = "caldenex_HtcFirerData";
	
	private int period = 150;
	private int periodTolerance = 0;
	private int repeatCount;
	private int frequency;
	private int[] frame;

	/**
	 * Fixed units added to the frame size when checking it against the 1024 limit.
	 */
	private static int overhead = 8;

	
	public caldenex_HtcFirerData(int _rc, int _freq, int[] _array)
	{
		if(_rc > 255 || _rc < 1)
		{
			Log.e(TAG, "argument rc is invalid");
			throw new IllegalArgumentException("rc must be in range of 1 - 255");
		}
		else
			repeatCount = _rc;

		if(_freq > 60000 || _freq < 24000)
		{
			Log.e(TAG, "argument freq is invalid");
			throw new IllegalArgumentException("freq must be in range of 24000 - 60000");
		}
		else
			frequency = _freq;

		if(_array == null)
		{
			Log.e(TAG, "argument array is null");
			throw new IllegalArgumentException("array must be not null");
		}
		else
		{
			// Copied before validation, so later changes to the caller's array don't affect this
			// object.
			frame = Arrays.copyOf(_array, _array.length);
			if(!validateFrame())
			{
				Log.e(TAG, "argument array is too big or size is not even");
				throw new IllegalArgumentException("array length is too big or not even");
			}
		}
		
		
		// Runs only after all three arguments pass their checks, since it divides by frequency and
		// reads frame.
		calculateFramePeriod();
		Log.v(TAG, "Constructor");
	}
	
	public int getRepeatCount()
	{
		return repeatCount;
	}

	public void setRepeatCount(int rc)
	{
		if(rc > 255 || rc < 1)
			throw new IllegalArgumentException("repeat count must be in range of 1 - 255");

		repeatCount = rc;
	}
	
	public int getFrequency()
	{
		return frequency;
	}
	
	public int[] getFrame()
	{
		return Arrays.copyOf(frame, frame.length);
	}

	private void calculateFramePeriod()
	{
		double totalImpTime = 0;

		for(int t : frame)
		{
			totalImpTime += t;
		}

		// The sum is in carrier cycles, so dividing by frequency gives seconds, times repeatCount,
		// times 1000 gives ms. A sum of 3800 at 38000 Hz with rc 2 gives 200.
		totalImpTime = totalImpTime / frequency * repeatCount * 1000;
		Log.w(TAG, "frame period = " + totalImpTime);
		period = (int)totalImpTime;
	}

	private boolean validateFrame()
	{
		// The length must be even. Each value under 128 counts 1 unit and any other counts 2.
		// Values {100, 200} give 3 + 8 = 11, which is within 1024.
		if(frame.length + overhead > 1024 || frame.length % 2 != 0)
			return false;

		int realSize = 0;
		for(int i = 0; i < frame.length; ++i)
		{
			if(frame[i] < 128)
				realSize += 1;
			else
				realSize += 2;
		}

		return realSize + overhead <= 1024;
	}
	
}
