/*
 * Turns one block of audio samples into a spectrum of peak amplitudes over log-spaced frequency
 * bands. The constructor fixes 2048 bands from 20 Hz to 22050 Hz. analyse windows the first
 * fftSize samples, runs a TarsosDSP FFT, takes the bin magnitudes and applies A-weighting. It then
 * keeps the largest weighted magnitude in each band. The returned array is the analyzer's own
 * buffer, refilled on every call, so earlier results change after the next call.
 */
package com.dalnolix.natasha.utils;

import be.tarsos.dsp.util.fft.FFT;

import java.util.ArrayList;
import java.util.List;

public class RealtimeAnalyzer {

    //FFt size
    private final int fftSize;
    private final FFT fft;

    private final int frequencyBands;

    private final List<float[]> bands;

    private final float startFrequency,endFrequency;

    /**
     * Two rows by the band count; both rows receive identical values.
     */
    private final float[][] spectrumBuffer;

    private final float spectrumSmooth;

    public RealtimeAnalyzer(int fftSize) {
        frequencyBands=2048;
        startFrequency=20;
        endFrequency=22050;
        spectrumSmooth=0.5f;
        this.fftSize = fftSize;
        fft = new FFT(fftSize);
        bands = new ArrayList<>();
        //    bands频率段计算  这里简单的写2^n
        float logStep = (float) (Math.log(endFrequency / startFrequency) / Math.log(2) / (float) frequencyBands);
        float startLog = startFrequency;
        float endLog = 0;
        for (int i = 0; i < frequencyBands; i++) {
            // The last band is set to exactly 22050, so float rounding across 2048 multiplications
            // cannot leave the top end short.
            if (i == frequencyBands - 1) {
                endLog = endFrequency;
            } else {
                endLog = (float) Math.pow(2, logStep) * startLog;
            }
            bands.add(new float[]{startLog, endLog});
            startLog = endLog;
        }
        spectrumBuffer = new float[2][bands.size()];
    }

    /**
     *
     * @param audiodata 原声波数据
     * @param sampleRate 采样率
     * @return　返回数据的峰值
     */
    public float[][] analyse(float[] audiodata, int sampleRate) {

        //加窗，减小后续傅里叶变换的频谱泄露(可有可无)
        float[] buffer = new float[fftSize * 2];
        // audiodata must hold at least fftSize samples or arraycopy throws; extra samples are
        // ignored, and the second half of buffer stays zero.
        System.arraycopy(audiodata, 0, buffer, 0, fftSize);

        for (int n = 0; n < fftSize; n++) {
            // Hann window, 0.5 - 0.5cos(2πn/(N-1)): 0 at both ends and 1 in the middle.
            double window = -.5 * Math.cos(2 * Math.PI * n / (fftSize - 1)) + .5;
            buffer[n] = (float) (window * buffer[n]);
        }

        fft.forwardTransform(buffer);

        //计算每个频点的振幅(Real^2+Imag^2)开平方
        float[] amplitudes = new float[fftSize / 2];
        for (int i = 0; i < fftSize / 2; i++) {
            // Reads the pairs at 2i and 2i+1 as real and imaginary parts, for the first fftSize/2
            // bins only.
            int idx = 2 * i;
            float s = (buffer[idx] * buffer[idx] + buffer[idx + 1] * buffer[idx + 1]);
            amplitudes[i] = (float) Math.sqrt(s);
        }
        float[] weightings = createFrequencyWeights();
        for (int i = 0; i < amplitudes.length; i++) {
            amplitudes[i] = amplitudes[i] * weightings[i];
        }

        float rtn[][] = spectrumBuffer;
        // The outer loop writes the same band peaks into each row.
        for (int k = 0; k < spectrumBuffer.length; k++) {

            for (int i = 0; i < bands.size(); i++) {
                //找频段内的最大振幅
                final float[] band = bands.get(i);
                float startFreq = band[0];
                float endFreq = band[1];
                // rate is Hz per bin; for example, 44100/1024 is about 43.07.
                float amp = findMaxAmplitude(startFreq, endFreq, amplitudes, (float) sampleRate / fftSize);

                spectrumBuffer[k][i] = amp;
            }
        }
        return rtn;
    }

    private float[] createFrequencyWeights() {
        float C70 = 1.2589f;
        int halfFftSize = fftSize / 2;
        float[] weightings = new float[halfFftSize];
        for (int i = 0; i < halfFftSize; i++) {
            // Bin frequency uses a fixed 44100, not the sampleRate given to analyse; with fftSize
            // 1024, bin 10 is about 430.7 Hz.
            float halfFftSample = i * (44100.0f / fftSize);//每个频率
            // Standard A-weighting magnitude curve; at bin 0 the frequency is 0, so the weight is
            // 0 and the DC component is removed.
            float s = (float) (Math.pow(12194.217, 2) * Math.pow(halfFftSample, 4));
            s /= (halfFftSample * halfFftSample + 20.598997f * 20.598997f);
            s /= (Math.sqrt((halfFftSample * halfFftSample + 107.65265f * 107.65265f) * (halfFftSample * halfFftSample + 737.86223f * 737.86223f)));
            s /= (halfFftSample * halfFftSample + 12194.217f * 12194.217f);
            // 1.2589 is about 10^(2/20), a +2 dB gain that brings the curve to about 1 at 1 kHz.
            weightings[i] = s * C70;

        }
        return weightings;
    }


    private float findMaxAmplitude(float startFreq, float endFreq, float[] amplitudes, float rate) {
        // Rounding maps many narrow low bands to one bin; at about 43.07 Hz per bin, every band
        // below about 21.5 Hz reads bin 0.
        int startIndex = Math.round(startFreq / rate);
        int endIndex = Math.round(endFreq / rate);
        // Clamped to the last bin. If startIndex lies past it, for example sampleRate 8000 with
        // fftSize 1024, the loop is skipped and the band reads 0.
        endIndex = Math.min(endIndex, amplitudes.length - 1);

        float amp = 0;

        for (int i = startIndex; i <= endIndex; i++) {
            amp = Math.max(amp, amplitudes[i]);
        }
        return amp;
    }
}
