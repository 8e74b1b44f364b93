/*
 * Mutable value for one scanned record whose type decides which fields identify it: types 1, 3, 4
 * and 5 use area and cell fields, and type 2 uses rssiLevel, channel and frequency. buildKey
 * renders that identity as a #-separated string for RecordCache, while equals and hashCode compare
 * the matching type-specific fields. copy and clone make a field-by-field duplicate.
 */
package app.location;

public final class ScanRecord {
    public int lac;
    public int cid;
    public int mcc;
    public int mnc;
    public long cellId;
    public int psc;
    public int arfcn;
    public int rssiLevel;
    public int channel;
    public int frequency;
    public int rssi;
    public int markerValue;
    public int distance;
    public int accuracy;
    public boolean valid;
    public int level;
    public long timestamp;
    public final int type;
    public final boolean isServing;

    /**
     * Unset values start at sentinels: rssi -113, level 99, markerValue Short.MAX_VALUE, distance
     * and accuracy Integer.MAX_VALUE, and valid true.
     */
    public ScanRecord(int type, boolean serving) {
        this.lac = 0;
        this.cid = 0;
        this.mcc = 0;
        this.mnc = 0;
        this.cellId = 0;
        this.psc = 0;
        this.arfcn = 0;
        this.rssiLevel = 0;
        this.channel = 0;
        this.frequency = 0;
        this.rssi = -113;
        this.markerValue = Short.MAX_VALUE;
        this.distance = Integer.MAX_VALUE;
        this.accuracy = Integer.MAX_VALUE;
        this.valid = true;
        this.level = 99;
        this.timestamp = 0;
        this.type = type;
        this.isServing = serving;
    }

    public final String buildKey() {
        String recordKey = null;
        switch (this.type) {
            case 1:
            case 3:
            case 4:
            case 5:
                // The fourth slot is always 0. Type 5 ends with cellId and the others with mnc;
                // for example, type 1 with lac 10, cid 20 and mnc 0 gives "1#10#20#0#0".
                recordKey = this.type + "#" + this.lac + "#" + this.cid + "#" + 0 + "#" + ((this.type == 5) ? Long.valueOf(this.cellId) : Integer.valueOf(this.mnc));
                break;
            case 2:
                recordKey = this.type + "#" + this.rssiLevel + "#" + this.channel + "#" + this.frequency;
                break;
        }
        // A type outside 1 to 5 returns null.
        return recordKey;
    }

    public final String buildFlaggedKey() {
        String recordKey = buildKey();
        if (recordKey != null && recordKey.length() > 0) {
            // Prefixes 1 or 0 depending on valid: a valid type 2 record with rssiLevel 5, channel
            // 6 and frequency 7 gives "1#2#5#6#7". A null or empty key gives an empty string.
            return (this.valid ? 1 : 0) + "#" + recordKey;
        }
        return "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof ScanRecord) {
            ScanRecord other = (ScanRecord) obj;
            // Type 5 compares mcc, cellId and accuracy; types 1, 3 and 4 compare mcc, mnc and cid;
            // type 2 compares frequency, channel and rssiLevel. lac, timestamp and levels are not
            // compared, so two sightings of one cell with different signals are equal.
            switch (other.type) {
                case 1:
                    return this.type == 1 && other.mcc == this.mcc && other.mnc == this.mnc && other.cid == this.cid;
                case 2:
                    return this.type == 2 && other.frequency == this.frequency && other.channel == this.channel && other.rssiLevel == this.rssiLevel;
                case 3:
                    return this.type == 3 && other.mcc == this.mcc && other.mnc == this.mnc && other.cid == this.cid;
                case 4:
                    return this.type == 4 && other.mcc == this.mcc && other.mnc == this.mnc && other.cid == this.cid;
                case 5:
                    return this.type == 5 && other.mcc == this.mcc && other.cellId == this.cellId && other.accuracy == this.accuracy;
                default:
                    return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Sums string hashes of the same fields that equals compares for the type, so equal
        // records hash alike. Any type other than 2 or 5 uses the mcc, mnc and cid branch.
        int hash = String.valueOf(this.type).hashCode();
        if (this.type == 2) {
            hash += String.valueOf(this.frequency).hashCode() + String.valueOf(this.channel).hashCode();
            hash += String.valueOf(this.rssiLevel).hashCode();
        } else if (this.type == 5) {
            hash += String.valueOf(this.mcc).hashCode() + String.valueOf(this.cellId).hashCode();
            hash += String.valueOf(this.accuracy).hashCode();
        } else {
            hash += String.valueOf(this.mcc).hashCode() + String.valueOf(this.mnc).hashCode();
            hash += String.valueOf(this.cid).hashCode();
        }
        return hash;
    }

    @Override
    public final Object clone() {
        // Returns a new ScanRecord built by copy rather than by Object.clone.
        return copy();
    }

    public final ScanRecord copy() {
        // type and isServing go through the constructor because they are final; every other field
        // is copied one by one, so any new field must be added here too.
        ScanRecord record = new ScanRecord(this.type, this.isServing);
        record.lac = this.lac;
        record.cid = this.cid;
        record.mcc = this.mcc;
        record.mnc = this.mnc;
        record.cellId = this.cellId;
        record.psc = this.psc;
        record.arfcn = this.arfcn;
        record.rssiLevel = this.rssiLevel;
        record.channel = this.channel;
        record.frequency = this.frequency;
        record.rssi = this.rssi;
        record.markerValue = this.markerValue;
        record.distance = this.distance;
        record.accuracy = this.accuracy;
        record.valid = this.valid;
        record.level = this.level;
        record.timestamp = this.timestamp;
        return record;
    }
}
