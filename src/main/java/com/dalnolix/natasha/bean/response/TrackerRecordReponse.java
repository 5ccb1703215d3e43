/*
 * Read-only response holding the current year and month as strings, plus one trackerRecord for
 * each feature from Loop to Tuner. The class has no setters and no constructor, so every field
 * stays null unless it is filled from outside this class.
 */
package com.dalnolix.natasha.bean.response;

public class TrackerRecordReponse {

    private String currentYear;
    private String currentMonth;

    private trackerRecord Loop;
    private trackerRecord Metronome;
    private trackerRecord Drum;
    private trackerRecord EQ;
    private trackerRecord Effector;
    private trackerRecord Time;
    private trackerRecord Tuner;

    public String getCurrentYear() {
        return currentYear;
    }

    public String getCurrentMonth() {
        return currentMonth;
    }

    public trackerRecord getLoop() {
        return Loop;
    }

    public trackerRecord getMetronome() {
        return Metronome;
    }

    public trackerRecord getDrum() {
        return Drum;
    }

    public trackerRecord getEQ() {
        return EQ;
    }

    public trackerRecord getEffector() {
        return Effector;
    }

    public trackerRecord getTime() {
        return Time;
    }

    public trackerRecord getTuner() {
        return Tuner;
    }


    /**
     * This is a non-static inner class, so an instance can only be created through an enclosing
     * TrackerRecordReponse; h and min are ints that read 0 when never assigned.
     */
    public class trackerRecord {
        private int h;
        private int min;

        public int getMin() {
            return min;
        }

        public int getH() {
            return h;
        }
    }
}
