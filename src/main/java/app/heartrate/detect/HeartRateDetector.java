/*
 * Counts heartbeats in one batch of samples. It smooths the input with a fixed 39-coefficient
 * convolution and then a 65-point moving average, and takes an amplitude threshold from the middle
 * of the sorted smoothed values. A three-state peak/trough machine then walks the smoothed signal,
 * counting beats and recording the sample gaps between them. Finally it adds beats judged missed,
 * from gaps longer than 1.5 times the mean of a trimmed gap list. countBeats resets the public
 * working fields it uses at the start of each call, so the values left in mHRvar, mpeakList and
 * mThreshold describe the latest call. When isSave is true, the intermediate signals are appended
 * to files in a directory that the constructor creates.
 */
package app.heartrate.detect;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

// This program tries to find out the number of heartbeats
public class HeartRateDetector {

	// The Recently 3 Result of the Signal
	public double[] mLastThree = new double[3];
	
	// Difference between the first two of the last three samples
	public double mFirstD = 0;
	// Difference between the last two of the last three samples
	public double mSecondD = 0;
	// The number of buffered samples
	public int mSampleCount = 0;
	// The state of current data under processing
	public int mState = 1; //1 First peak; 2 Trough; 3 Next peak
	/**
	 * Stays 0, so the slope-size tests in countBeats reduce to the sign tests already in each
	 * state's condition, and they always pass.
	 */
	public int mShreshHold = 0;
	// For Peak Calculation
	public double mMaxMax = 60000;
	/**
	 * Value of the last accepted trough; in state 3 a new peak must rise more than mThreshold
	 * above it.
	 */
	public double mPointB = 50000;
	public double mMaxCand = 0;
	public double mMaxMaxPrev = 0;
	/**
	 * Set to 1 only when the current maximum differs from the one stored at the previous accepted
	 * trough; a beat is counted only then.
	 */
	public int mPrevBeat = 0;
	/**
	 * Trough before the current maximum, copied from mPointB when a state-3 peak clears the
	 * threshold.
	 */
	public double mPointA = 0;
	public double mMinCand = 0;
	public double mCurrentSample = 0;
	// To decide if it is the first round for finding out samples
	public int mFirstTime = 1;
	// Sample index of the current peak
	public double mPeak = 0;
	// Sample index of the last counted beat
	public double mPrevPeak = 0;
	public int mFS = 260;
	/**
	 * Derived once when the object is built: 0.5 * 260 = 130 samples. Later changes to mFS do not
	 * move it.
	 */
	public double mMinGap = 0.5 * (double) mFS;
	/**
	 * Receives peak-minus-trough value differences (mRRInterval), not times.
	 */
	public ArrayList<Double> mpeakList = null;
	/**
	 * Receives the sample-index gaps between counted peaks; the final step trims and checks these
	 * gaps.
	 */
	public ArrayList<Double> mHRvar = null;
	public int mTotalBeat = 0;
	/**
	 * Starts at -1 so the first increment makes it 0, which keeps it equal to the index into MA.
	 */
	public int mTotalCount = -1;
	public double mThreshold = 0;
	public double mRRInterval;
	
	public HeartRateDetector() {
		String logPath = "/Demo_HR_Test/";
		// mSDCardDirectory is declared further down, but field initializers run before the
		// constructor body, so it is already set here.
		File logFileDir = new File(mSDCardDirectory.getParent() + "/" + mSDCardDirectory.getName() + logPath);
		if(!logFileDir.exists()) {
			logFileDir.mkdirs();
		}
		Date d = new Date(System.currentTimeMillis());
		// Shared prefix for every log file of this instance, so each call with isSave appends to
		// the same files.
		mLogName = d.toString();
	}
	
	
	public int countBeats(ArrayList<Double> receiveData, boolean isSave) {
		double dataWithinOneRound;

		// A null list is treated as empty, but the moving-average allocation below still needs at
		// least 27 samples.
		if(receiveData==null) {
			receiveData = new ArrayList<Double>();
		}
		
		// Clear Previous Heartbeat Results
		mFirstD = 0;
		mSecondD = 0;
		// mLastThree is not cleared; restarting mSampleCount at 0 makes the first three samples
		// overwrite it.
		mSampleCount=0;
		mState = 1;
		mShreshHold = 0;
		mMaxMax = 60000;
		mPointB = 50000;
		mMaxCand = 0;
		mMaxMaxPrev = 0;
		mPrevBeat = 0;
		mPointA = 0;
		mPrevPeak = 0;
		mMinCand = 0;
		mCurrentSample = 0;
		mFirstTime = 1;
		mPeak=0;
		mTotalBeat = 0;
		mTotalCount = -1;
		mHRvar = new ArrayList<Double>();
		mpeakList = new ArrayList<Double>();
		
		// Filter
		final double[] FilterAL = new double[] {120.394079221855,147.318986677581,173.470328284530,
				197.718398933760,218.688049151628,
				 234.955677962749,245.381090223822,249.418122444902,247.219786328949,
				239.463785220499,227.037879996914,210.810785905717,
				191.566202330373,170.001480458043,146.724443749017,
				122.327398736061,97.5763140193648,73.5013354258074,
				51.0950172875441,30.6927058278758,11.5872691728576,
				7.62508687348524,28.1418500175047,50.2370504984186,
				73.2757126916688,96.2806576227534,
				118.443790255764,139.220173159232,158.138316164130,
				174.634137871625,188.027863604689,197.576215892421,
				202.552600084030,202.388971396140,196.870691254694,186.270613116003,
				171.315270588552,153.001703361327,132.374685738931};

		// Full convolution of n samples with 39 coefficients gives n+38 outputs (100 samples give
		// 138). Only terms whose index k falls inside the input are summed.
		double[] Sig = new double[receiveData.size()+FilterAL.length-1]; 
		for(int i = 0 ; i < Sig.length;i++)
		{

			Sig[i] = 0;
			for(int j = 0, k = i ; j < FilterAL.length ; j++, k--)
			{	
				if( k >=0 && k<receiveData.size())
				{
					Sig[i]  += receiveData.get(k) * FilterAL[j];				        	
				}
			}
			if(isSave){
				try {
					// Opens, appends to and closes the file once per output value, and ignores any
					// write error.
					FileWriter Save2 = new FileWriter(mSDCardDirectory.getAbsolutePath() +  "/Demo_HR_Test/" + mLogName + "_detectAL.txt", true);
					Save2.write(Double.toString(Sig[i])+"\r\n");
					Save2.close();
				} catch (Exception e) {
				}
			}
		}
		// Filter
		int SpecLen = 65;
		final int MAlen = SpecLen;
		// The length is (n+38)-65 = n-27, so fewer than 27 samples make the size negative and the
		// allocation throws NegativeArraySizeException. Exactly 27 samples give an empty array, a
		// threshold of 0 and a result of 0.
		double[] MA = new double[Sig.length-MAlen];
		for(int i = 0 ; i < MA.length;i++)
		{
			MA[i] = 0;
			// Each MA[i] averages Sig[i] through Sig[i+64], a window that starts at i and looks
			// forward.
			for(int j = 0, k = i ; j < MAlen ; j++, k++)
			{
					MA[i]  += Sig[k];
			}
			MA[i] /= MAlen;
			if(isSave){
				try {
					FileWriter Save2 = new FileWriter(mSDCardDirectory.getAbsolutePath() +  "/Demo_HR_Test/" + mLogName + "_detectALMa.txt", true);
					Save2.write(Double.toString(MA[i])+"\r\n");
					Save2.close();
				} catch (Exception e) {
				}
			}
		}
		
		// Copy the array of filtering results into another store the same one for sorting
		double[] Sortmp = new double[Sig.length-MAlen];
		for(int i=0;i<Sortmp.length;i++) {
			Sortmp[i] = MA[i];
		}
		
		// The sorting is done on a copy so that MA keeps its time order for the peak search.
		Arrays.sort(Sortmp);
		mThreshold = 0;
		
		// Threshold: a tenth of the mean of the middle sorted values
		double averageSum = 0;
		// The integer division happens before the result is widened to double. For 700 values,
		// indices 300 through 500 inclusive are averaged (201 values) and the mean is divided by
		// 10.
		double bgnPoint = Sortmp.length * 3 / 7;
		double endPoint = Sortmp.length * 5 / 7;
		int sumCnt = 0;
		for(int i=0;i<Sortmp.length;i++) {
			if(i>=bgnPoint && i<=endPoint) {
				sumCnt++;
				averageSum += Sortmp[i];
			}
		}
		if(sumCnt!=0) {
			mThreshold = averageSum/sumCnt;
		}
		mThreshold /= 10;
		
		// Method for peak finding
		for(int i = 0 ;i <MA.length;i++) {
			dataWithinOneRound = MA[i];
			
			mTotalCount++;
			// The first three samples only fill the window; slopes are compared from the fourth
			// sample on.
			if(mSampleCount < 3) {
				mLastThree[mSampleCount] = dataWithinOneRound;
				mSampleCount++;
			} else {
				mLastThree[0] = mLastThree[1];
				mLastThree[1] = mLastThree[2];
				mLastThree[2] = dataWithinOneRound;
				mFirstD = mLastThree[1] - mLastThree[0];
				mSecondD = mLastThree[2] - mLastThree[1];
				
				// Under the first state
				if((mState == 1) && (mFirstD >= 0) && (mSecondD < 0)) {
					if((mFirstD - mSecondD)>mShreshHold) {
						mMaxCand = mLastThree[1];
						mMaxMax = mMaxCand;
						// Copying into mMaxMaxPrev here makes the first accepted trough count no
						// beat.
						mMaxMaxPrev = mMaxMax;
						mPeak = mTotalCount;
						
						if(mFirstTime == 0) {
							mPrevBeat = 1;
						}
					}
					mState = 2;
				} else if((mState == 2) && (mFirstD <= 0) && (mSecondD > 0)) {
					if((mSecondD - mFirstD) > mShreshHold) {
						mMinCand = mLastThree[1];
						// A trough is accepted only if the drop from the peak exceeds mThreshold
						// and the peak lies more than mMinGap samples after the last counted peak.
						// mPrevPeak starts at 0, so the first gap is measured from the start of
						// the signal.
						if(((mMaxMax - mMinCand) > mThreshold) && (mPeak - mPrevPeak > mMinGap)) {
							mPointB = mMinCand;
							// The comparison is exact. If a state-3 peak was rejected, mMaxMax
							// keeps its old value, so this trough is accepted without counting a
							// beat.
							if(mMaxMax != mMaxMaxPrev) {
								mPrevBeat = 1;
							} else {
								mPrevBeat = 0;
							}
							mMaxMaxPrev = mMaxMax;
							mFirstTime = 0;
							mState = 3;
							// Peak value minus the earlier trough in mPointA, which is an
							// amplitude rather than a time.
							mRRInterval = mMaxMaxPrev - mPointA;
							if(mPrevBeat == 1) {
								mTotalBeat++;
								mHRvar.add(mPeak - mPrevPeak);
								mpeakList.add(mRRInterval);
								mPrevPeak = mPeak;
							}
						} else {
							// When a trough is rejected before any acceptance, the search restarts
							// at state 1. After an acceptance it waits for the next peak in state
							// 3.
							if(mFirstTime == 1) {
								mState = 1;
							} else {
								mState = 3;
							}
						}
						
					} else {
						mState = 2;
					}
					
				} else if((mState == 3) && (mFirstD >= 0) && (mSecondD < 0)) {
					if((mFirstD - mSecondD) > mShreshHold) {
						
						mCurrentSample = mLastThree[1];
						// A new maximum replaces mMaxMax only if it rises more than mThreshold
						// above the last accepted trough. mPeak moves in either case, so the next
						// gap test uses the latest maximum.
						if((mCurrentSample - mPointB) > mThreshold){
							mMaxMax = mCurrentSample;
							mPointA = mPointB;
						}
						mPeak = mTotalCount;
						
					}
					mState = 2;
				}
			}
		}
		
		// With no recorded gaps, the raw count is returned and the trimming step is skipped.
		if(mHRvar == null || mHRvar.size()==0) {
			return mTotalBeat;
		}
		
		// Nine trimmed copies of the gaps, each keeping only values within mean ± coeff × SD of
		// the full list.
		ArrayList<Double> list3_5 = getNewList(mHRvar,3.5);
		ArrayList<Double> list2 = getNewList(mHRvar,2.0);
		ArrayList<Double> list2_5 = getNewList(mHRvar,2.5);
		ArrayList<Double> list3 = getNewList(mHRvar,3.0);
		ArrayList<Double> list4 = getNewList(mHRvar,4.0);
		ArrayList<Double> list0_5 = getNewList(mHRvar,0.5);
		ArrayList<Double> list4_5 = getNewList(mHRvar,4.5);
		ArrayList<Double> list1 = getNewList(mHRvar,1.0);
		ArrayList<Double> list1_5 = getNewList(mHRvar,1.5);
		
		double sd0_5 = getSD(list0_5);
		double sd1 = getSD(list1);
		double sd1_5 = getSD(list1_5);
		double sd2 = getSD(list2);
		double sd2_5 = getSD(list2_5);
		double sd3 = getSD(list3);
		double sd3_5 = getSD(list3_5);
		double sd4 = getSD(list4);
		double sd4_5 = getSD(list4_5);
		
		double[] SDs = new double[] {sd0_5,sd1,sd1_5,sd2,sd2_5,sd3,sd3_5,sd4,sd4_5};
		// The cascade below scans SDs from SDs[8] downward and picks the largest SD under 50. If
		// SDs[1] through SDs[8] are all 50 or more, SDs[0] is used without a check. Equal SDs
		// resolve in the order 0.5, 1, … 4.5. Example: gaps [100,100,100,200] have mean 125 and SD
		// about 43.3; coefficients 2 and up keep all four gaps (SD 43.3), while smaller ones give
		// SD 0, so list2 is chosen.
		Arrays.sort(SDs);
		
		// Use the interval list with the largest standard deviation below 50
		ArrayList<Double> curList = null;		
		double mean = 0;
		if(SDs[8]<50) {
			if(SDs[8]==sd0_5) {
				curList = list0_5;
			} else {
				if(SDs[8]==sd1) {
					curList = list1;
				} else if(SDs[8]==sd1_5) {
					curList = list1_5;
				} else if(SDs[8]==sd2) {
					curList = list2;
				} else if(SDs[8]==sd2_5) {
					curList = list2_5;
				} else if(SDs[8]==sd3) {
					curList = list3;
				} else if(SDs[8]==sd3_5) {
					curList = list3_5;
				} else if(SDs[8]==sd4) {
					curList = list4;
				} else {
					curList = list4_5;
				}
			}
		} else {
			if(SDs[7]<50) {
				if(SDs[7]==sd0_5) {
					curList = list0_5;
				} else {
					if(SDs[7]==sd1) {
						curList = list1;
					} else if(SDs[7]==sd1_5) {
						curList = list1_5;
					} else if(SDs[7]==sd2) {
						curList = list2;
					} else if(SDs[7]==sd2_5) {
						curList = list2_5;
					} else if(SDs[7]==sd3) {
						curList = list3;
					} else if(SDs[7]==sd3_5) {
						curList = list3_5;
					} else if(SDs[7]==sd4) {
						curList = list4;
					} else {
						curList = list4_5;
					}
				}
			} else {
				if(SDs[6]<50) {
					if(SDs[6]==sd0_5) {
						curList = list0_5;
					} else {
						if(SDs[6]==sd1) {
							curList = list1;
						} else if(SDs[6]==sd1_5) {
							curList = list1_5;
						} else if(SDs[6]==sd2) {
							curList = list2;
						} else if(SDs[6]==sd2_5) {
							curList = list2_5;
						} else if(SDs[6]==sd3) {
							curList = list3;
						} else if(SDs[6]==sd3_5) {
							curList = list3_5;
						} else if(SDs[6]==sd4) {
							curList = list4;
						} else {
							curList = list4_5;
						}
					}
				} else {
					if(SDs[5]<50) {
						if(SDs[5]==sd0_5) {
							curList = list0_5;
						} else {
							if(SDs[5]==sd1) {
								curList = list1;
							} else if(SDs[5]==sd1_5) {
								curList = list1_5;
							} else if(SDs[5]==sd2) {
								curList = list2;
							} else if(SDs[5]==sd2_5) {
								curList = list2_5;
							} else if(SDs[5]==sd3) {
								curList = list3;
							} else if(SDs[5]==sd3_5) {
								curList = list3_5;
							} else if(SDs[5]==sd4) {
								curList = list4;
							} else {
								curList = list4_5;
							}
						}
					} else {
						if(SDs[4]<50) {
							if(SDs[4]==sd0_5) {
								curList = list0_5;
							} else {
								if(SDs[4]==sd1) {
									curList = list1;
								} else if(SDs[4]==sd1_5) {
									curList = list1_5;
								} else if(SDs[4]==sd2) {
									curList = list2;
								} else if(SDs[4]==sd2_5) {
									curList = list2_5;
								} else if(SDs[4]==sd3) {
									curList = list3;
								} else if(SDs[4]==sd3_5) {
									curList = list3_5;
								} else if(SDs[4]==sd4) {
									curList = list4;
								} else {
									curList = list4_5;
								}
							}
						} else {
							if(SDs[3]<50) {
								if(SDs[3]==sd0_5) {
									curList = list0_5;
								} else {
									if(SDs[3]==sd1) {
										curList = list1;
									} else if(SDs[3]==sd1_5) {
										curList = list1_5;
									} else if(SDs[3]==sd2) {
										curList = list2;
									} else if(SDs[3]==sd2_5) {
										curList = list2_5;
									} else if(SDs[3]==sd3) {
										curList = list3;
									} else if(SDs[3]==sd3_5) {
										curList = list3_5;
									} else if(SDs[3]==sd4) {
										curList = list4;
									} else {
										curList = list4_5;
									}
								}
							} else {
								if(SDs[2]<50) {
									if(SDs[2]==sd0_5) {
										curList = list0_5;
									} else {
										if(SDs[2]==sd1) {
											curList = list1;
										} else if(SDs[2]==sd1_5) {
											curList = list1_5;
										} else if(SDs[2]==sd2) {
											curList = list2;
										} else if(SDs[2]==sd2_5) {
											curList = list2_5;
										} else if(SDs[2]==sd3) {
											curList = list3;
										} else if(SDs[2]==sd3_5) {
											curList = list3_5;
										} else if(SDs[2]==sd4) {
											curList = list4;
										} else {
											curList = list4_5;
										}
									}
								} else {
									if(SDs[1]<50) {
										if(SDs[1]==sd0_5) {
											curList = list0_5;
										} else {
											if(SDs[1]==sd1) {
												curList = list1;
											} else if(SDs[1]==sd1_5) {
												curList = list1_5;
											} else if(SDs[1]==sd2) {
												curList = list2;
											} else if(SDs[1]==sd2_5) {
												curList = list2_5;
											} else if(SDs[1]==sd3) {
												curList = list3;
											} else if(SDs[1]==sd3_5) {
												curList = list3_5;
											} else if(SDs[1]==sd4) {
												curList = list4;
											} else {
												curList = list4_5;
											}
										}
									} else {
										if(SDs[0]==sd0_5) {
											curList = list0_5;
										} else {
											if(SDs[0]==sd1) {
												curList = list1;
											} else if(SDs[0]==sd1_5) {
												curList = list1_5;
											} else if(SDs[0]==sd2) {
												curList = list2;
											} else if(SDs[0]==sd2_5) {
												curList = list2_5;
											} else if(SDs[0]==sd3) {
												curList = list3;
											} else if(SDs[0]==sd3_5) {
												curList = list3_5;
											} else if(SDs[0]==sd4) {
												curList = list4;
											} else {
												curList = list4_5;
											}
										}
									}
								}
								
							}
						}
					}
				}
			}
		}
		// An empty chosen list yields a mean of 0.
		mean = 1.5 * getMean(curList);
		
		// Count the intervals longer than 1.5 times the mean
		int missed = 0;
		// Each gap above 1.5 times the mean counts as one missed beat. In the example, 1.5 × 125 =
		// 187.5 and only the gap of 200 exceeds it, so 1 beat is added.
		for(int i =0;i<curList.size();i++) {
			if(curList.get(i) > mean) {
				missed++;
			}
		}
		
		return mTotalBeat+missed-0;
	}
	
	
	/**
	 * Both bounds are inclusive. An empty input gives an empty list, and an SD of 0 keeps only
	 * values equal to the mean.
	 */
	public final ArrayList<Double> getNewList(ArrayList<Double> input, double coeff) {
		ArrayList<Double> tmp = new ArrayList<Double>();
		double mean = getMean(input);
		double SD = getSD(input);
		mean = mean + coeff * SD;
		double mean2 = getMean(input);
		mean2 = mean2 - coeff * SD;
		for(int i = 0; i < input.size(); i++) {
			if(input.get(i)>=mean2 && input.get(i) <=mean) {
				tmp.add(input.get(i));
			}
		}
		
		return tmp;
	}
	
	/**
	 * Population standard deviation, dividing by n. A null or empty list gives 0, which is also
	 * the result for a single value.
	 */
	public final double getSD(ArrayList<Double> dlist) {
		double result = 0;
		  if (dlist != null && dlist.size() != 0) {
		    double tmpre = 0;
		    double mean = 0;
		    for (int i = 0; i < dlist.size(); i++) {
		      tmpre += dlist.get(i);
		    }
		    mean = tmpre / dlist.size();
		    for (int i = 0; i < dlist.size(); i++) {
		      result += Math.pow((dlist.get(i) - mean), 2);
		    }
		    result = Math.sqrt(result / dlist.size());
		  }
		  return result;
	}
	
	/**
	 * A null or empty list gives 0.
	 */
	public final double getMean(ArrayList<Double> dlist) {
		double result = 0;
		  if (dlist != null && dlist.size() != 0) {
		    double tmpre = 0;
		    for (int i = 0; i < dlist.size(); i++) {
		      tmpre += dlist.get(i);
		    }
		    result = tmpre / dlist.size();
		  }
		  return result;
	}

	public String mLogName;
	/**
	 * Read once when the object is built, and used by both the constructor and the log writes.
	 */
	public File mSDCardDirectory = Environment.getExternalStorageDirectory();

}
