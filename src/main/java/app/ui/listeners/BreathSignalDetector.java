/*
 * Turns a sample stream into a slow trend and watches it for a repeating fall-then-rise pattern.
 * Every eighth call to addSample is run through a 63-tap symmetric FIR over a ring buffer; ten
 * outputs give one maximum, ten maxima are summed, and the sum goes into an 8-slot history whose
 * mean is the trend value. Seven straight falls of that mean switch from searching to inPhase and
 * five straight rises switch back, with time in each state counted in history updates. Each
 * completed cycle is range-checked, and four accepted in a row set AppConfig.ttDetected.
 */
package app.ui.listeners;

import app.util.HexUtil;

/**
 * 呼吸信号检测：对输入做对称 FIR 滤波并逐级降采样，
 * 再根据连续上升/下降趋势统计 T 波的时长与间隔。
 */
public class BreathSignalDetector {

    // 输入一个采样点
    public void addSample(double sample) {
        int subSampleStep = 8;  // 每 8 个输入样本处理一次
        // 8000 is a multiple of 8, so the wrap at the end keeps the cadence: calls 0, 8, ...,
        // 7992, then 0 again are the ones processed.
        if (sampleCounter % subSampleStep == 0) {
            // After this write, writeIndex holds the newest sample and writeIndex+1 (mod 63) the
            // oldest.
            buffer[writeIndex] = sample;
            int start = writeIndex;
            int end = writeIndex;
            double output = 0.0;

            // 对称 FIR 滤波：两端样本相加后乘以同一系数
            for (tapIndex = 0; tapIndex < bufferSize / 2; tapIndex++) {
                // start moves before it is read, so round k weights the samples k places from the
                // oldest and k places from the newest with coefficients[k]; tapIndex, a field,
                // leaves the loop at 31 with end on the window's centre, writeIndex-31.
                start = (start + 1) % bufferSize;
                output += coefficients[tapIndex] * (buffer[start] + buffer[end]);
                end = (end - 1 + bufferSize) % bufferSize;
            }

            // 中间点贡献：最后 tapIndex 是中点索引
            if (bufferSize % 2 != 0) {
                // With 63 slots this adds the centre weight coefficients[31], so coefficients
                // needs bufferSize/2 + 1 = 32 entries.
                output += coefficients[tapIndex] * buffer[end];
            }

            writeIndex = (writeIndex + 1) % bufferSize;  // 写指针后移
            currentValue = output;
            // Keeps the largest output of the current group of ten.
            if (!(maximum > currentValue)) maximum = currentValue;
            phaseCounter++;

            // 每 10 个滤波输出取其最大值
            if (phaseCounter == 10) {
                currentValue = maximum;
                phaseCounter = 0;
                // -9999 is the starting floor for the next group's maximum.
                maximum = -9999.0;
                accumulator += currentValue;
                // One history entry covers 10 × 10 filtered outputs, that is 100 × 8 = 800 calls
                // to addSample.
                cycleCounter++;

                // 每 10 个最大值求和，存入历史
                if (cycleCounter == 10) {
                    currentValue = accumulator;
                    accumulator = 0.0;
                    cycleCounter = 0;
                    // sampleSlot runs 0..7 and wraps after the eighth store, so history is a ring
                    // of the latest eight sums.
                    history[sampleSlot] = currentValue;
                    sampleSlot++;
                    currentValue = 0.0;

                    // 历史未满 8 个时只对已有的点求平均
                    if (!calibrated) {
                        // Example: after the third store sampleSlot is 3 and the mean covers
                        // history[0..2]; from the eighth store on it covers all 8.
                        segmentCount = sampleSlot;
                    } else {
                        segmentCount = 8;
                    }
                    for (Byte i = 0 ; i < segmentCount; i ++) {
                        currentValue += history[i];
                    }
                    // segmentCount is at least 1 here because sampleSlot was just incremented.
                    currentValue /= segmentCount;
                    if (sampleSlot == 8) {
                        calibrated = true;
                        sampleSlot = 0;
                    }

                    // 边沿检测
                    if (currentValue > previousValue) {
                        longCount++;
                        shortCount = 0;
                        flatCount = 0;
                        // 连续 5 次上升
                        if (longCount == 5) {
                            // The count test is == 5, so a long rise acts once per run. A rise
                            // edge acts only while inPhase, which only a fall edge sets.
                            if (!ignoreNextEdge && inPhase) {
                                inPhase = false;
                                searching = true;
                                if (pending) {
                                    // Both counters count history updates, and the messages print
                                    // them divided by 10 as seconds. Example: lastDuration 10 and
                                    // durationCounter 20 pass 6..18 and 14..40, their sum 30 lies
                                    // in 28..55, so eventCount goes up; any failed check resets it
                                    // to 0.
                                    pending = false;
                                    // 依次检查时长、间隔及两者之和是否在范围内
                                    if( lastDuration < 6 || lastDuration > 18) {
                                        HexUtil.builderFrom("preTdurationTime: ")
                                                .append(lastDuration / 10).append(" sec").toString();
                                        eventCount = 0;
                                    } else {
                                        int i = durationCounter;
                                        if( i < 14 || i > 40) {
                                            HexUtil.builderFrom("Tinterval: ").append(i / 10.0).append(" sec").toString();
                                            eventCount = 0;
                                        } else {
                                            double j = i + lastDuration;
                                            if ( j < 28 || j > 55) {
                                                HexUtil.builderFrom("TTSum: ").append(j / 10).append(" sec").toString();
                                                eventCount = 0;
                                            } else {
                                                HexUtil.builderFrom("Get TT ")
                                                        .append(eventCount + 1).toString();
                                                eventCount++;
                                            }
                                        }
                                    }
                                    // A fourth accepted cycle in a row lifts eventCount to 4, sets
                                    // the flag and restarts the count; nothing here clears the
                                    // flag.
                                    if(eventCount > 3) {
                                        eventCount = 0;
                                        AppConfig.ttDetected = true;
                                    }
                                }
                                // elapsed restarts at each acting rise edge, so lastDuration later
                                // measures from a rise edge to the next fall edge.
                                elapsed = 0;
                            } else {
                                ignoreNextEdge = false;
                            }
                        }
                    } else if (currentValue < previousValue) {
                        shortCount++;
                        longCount = 0;
                        flatCount = 0;
                        // 连续 7 次下降
                        if (shortCount == 7) {
                            // A fall edge acts only while searching: it stores the searching time
                            // as lastDuration and starts timing the phase from 0.
                            if (!ignoreNextEdge && searching) {
                                inPhase = true;
                                searching = false;
                                lastDuration = elapsed;
                                pending = true;
                                durationCounter = 0;
                            }else
                                ignoreNextEdge = false;
                        }
                    } else {
                        flatCount++;
                        Integer.toString(flatCount);
                        // 连续 4 次不变则复位
                        if (flatCount == 4) {
                            longCount = 0;
                            shortCount = 0;
                            flatCount = 0;
                            searching = true;
                            inPhase = false;
                            elapsed = 0;
                        }
                    }

                    // These run after the edge logic, so the update on which a state begins
                    // already counts toward it.
                    if (searching) elapsed++;
                    if (inPhase)   durationCounter++;
                    previousValue = currentValue;
                }
            }
        }

        sampleCounter++;
        if (sampleCounter >= 8000) sampleCounter = 0;
    }

    /**
     * Field initializers run before this body even though they are declared below it; history is
     * allocated only here, and writeIndex and tapIndex start at Java's default 0.
     */
    public BreathSignalDetector() {
        calibrated = false;
        segmentCount = 0;
        sampleCounter = 0;
        phaseCounter = 0;
        cycleCounter = 0;
        sampleSlot = 0;
        shortCount = 0;
        longCount = 0;
        flatCount = 0;
        currentValue = 0.0;
        previousValue = 0.0;
        maximum = -9999.0;
        accumulator = 0.0;
        history = new double[8];
        searching = true;
        inPhase = false;
        // Makes the first 5-rise or 7-fall edge only clear this flag without acting.
        ignoreNextEdge = true;
        pending = false;
        elapsed = 0;
        durationCounter = 0;
        eventCount = 0;
        lastDuration = 0.0;
    }

    // ─── 字段 ────────────────────────────────────────────────────────
    public Byte phaseCounter;
    public Byte cycleCounter;
    public int  sampleCounter;
    public double[] buffer = new double[63];
    public int    segmentCount = 0;
    public Byte   sampleSlot;
    public boolean calibrated = false;

    /**
     * Must match buffer.length; the ring arithmetic wraps by this value, not by the array's
     * length.
     */
    public int bufferSize = 63;
    public double currentValue = 0.0;
    public int writeIndex;
    /**
     * Entry k weights the pair k places in from each end of the window; the last entry weights the
     * centre sample.
     */
    public double[] coefficients = {-0.2570549884979, -0.01395198275548, -0.002492179994286,
            0.01058714257293, 0.01862823860953, 0.01713061412294, 0.006566509803978, -0.007993637133038,
            -0.01905851172572, -0.02063052998619, -0.01135946079759, 0.004327377564457, 0.01856310349647,
            0.02362635081498, 0.01624524703774, -0.0006515058397437, -0.01863067251589, -0.0281520630151,
            -0.02279971275688, -0.004056642201542, 0.01884934015506, 0.03432902414756, 0.03195869028375,
            0.01008599239925, -0.02273823280337, -0.05011580035639, -0.0541779587086, -0.02382387220403,
            0.03925986879912, 0.1201704702894, 0.1950545414562, 0.2399481921515};
    public double maximum;
    public int    tapIndex;

    public Byte shortCount;
    public Byte longCount;
    public Byte flatCount;
    public double previousValue = 0.0;
    public double accumulator;

    // ─── 双状态机标记 ─────────────────────────────────────────────────
    public boolean searching;
    public boolean inPhase;
    public boolean ignoreNextEdge;
    public double[] history;      // 最近 8 个降采样值
    public boolean pending;

    /**
     * Counts history updates spent inPhase since the last acting fall edge.
     */
    public int durationCounter;
    public int eventCount = 0;
    /**
     * elapsed as it stood at the last acting fall edge.
     */
    public double lastDuration;
    /**
     * Counts history updates spent searching since the last reset.
     */
    public int elapsed = 0;
}
