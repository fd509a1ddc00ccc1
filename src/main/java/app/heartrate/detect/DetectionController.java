package app.heartrate.detect;

import java.util.ArrayList;

// Counter interface
public class DetectionController {
	// This variable is for receiving and processing raw data
	 public SignalAnalyzer analyzer = new SignalAnalyzer();
	 public boolean HRStateReset = false;
	 public boolean HRReady = true;
	 
	 // Counts heartbeats for a set of input samples
	 public int detectHR(double[] input) {
		 // A reset happens only when one is requested and no analysis is running. That call
		 // returns 0 and ignores its input.
		 if(HRStateReset==true&&HRReady==true) {
			HRStateReset = false;
			analyzer.bufferCount = 0;
			analyzer.buffer = null;
			analyzer.buffer = new ArrayList<Double>();	// Clear the buffered input
		 } else {
			HRReady=false;	
			int heartRate = analyzer.analyze(input);
			HRReady=true;
			return heartRate;
		 }
		 return 0;
	 }
}
