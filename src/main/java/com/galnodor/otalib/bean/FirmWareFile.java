package com.galnodor.otalib.bean;

import com.galnodor.otalib.utils.HexString;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the OTA library's firmware file (the library itself is not available).
 * Reads an Intel HEX firmware (.hex, .hex16, .hexe, .hexe16, .res) into partitions: a new
 * partition starts at every extended linear address record (type 04), which is how these files
 * mark their partitions, and wherever the data addresses jump.
 */
public class FirmWareFile {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_FILE_NOT_FOUND = 100;
    public static final int CODE_READ_ERROR = 101;
    public static final int CODE_FORMAT_ERROR = 102;

    private final List<Partition> list = new ArrayList<>();
    private final int code;

    public FirmWareFile(String path) {
        code = analyzeFile(path);
        if (code != CODE_SUCCESS) {
            // A failed parse keeps no partial partitions: getList is empty whenever getCode is not
            // 200.
            list.clear();
        }
    }

    /** A single partition made from raw data, as used for a .bin image. */
    public FirmWareFile(long address, byte[] data) {
        // No parsing happens here; the code is 200 even for empty data.
        list.add(new Partition(address, data));
        code = CODE_SUCCESS;
    }

    /** 200 when the file was read; 100 file not found, 101 read error, 102 not valid Intel HEX. */
    public int getCode() {
        return code;
    }

    public List<Partition> getList() {
        return list;
    }

    /** Total data bytes of all partitions. */
    public long getLength() {
        long length = 0;
        for (Partition partition : list) {
            // Only data bytes count; gaps between partitions add nothing.
            length += partition.getData().length;
        }
        return length;
    }

    private int analyzeFile(String path) {
        long upperAddress = 0;
        long segmentAddress = 0;
        long partitionStart = 0;
        // -1 never equals a computed address, so the first data record always opens a partition.
        long nextAddress = -1;
        ByteArrayOutputStream partition = null;
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                }
                if (line.charAt(0) != ':') {
                    return CODE_FORMAT_ERROR;
                }
                byte[] record = HexString.parseHexString(line.substring(1));
                // length, address (2), type, data, checksum; all bytes sum to 0
                if (record.length < 5 || record.length != (record[0] & 0xFF) + 5) {
                    return CODE_FORMAT_ERROR;
                }
                int sum = 0;
                for (byte b : record) {
                    // The bytes are signed, but the low 8 bits of the sum match those of the
                    // unsigned sum.
                    sum += b;
                }
                if ((sum & 0xFF) != 0) {
                    return CODE_FORMAT_ERROR;
                }
                int length = record[0] & 0xFF;
                int offset = ((record[1] & 0xFF) << 8) | (record[2] & 0xFF);
                int type = record[3] & 0xFF;
                switch (type) {
                    case 0x00: // data
                        // Example: upper word 0x0001 gives 0x10000; with offset 0x0100 the address
                        // is 0x10100.
                        long address = upperAddress + segmentAddress + offset;
                        // A record that does not continue the previous one closes the partition.
                        // Example: data ended at 0x1010 and the next starts at 0x1020.
                        if (partition == null || address != nextAddress) {
                            addPartition(partitionStart, partition);
                            partition = new ByteArrayOutputStream();
                            partitionStart = address;
                        }
                        // Data starts at index 4, after the length, the two address bytes and the
                        // type.
                        partition.write(record, 4, length);
                        nextAddress = address + length;
                        break;
                    case 0x01: // end of file
                        addPartition(partitionStart, partition);
                        // Parsing stops at the end-of-file record; any lines after it are never
                        // read.
                        return list.isEmpty() ? CODE_FORMAT_ERROR : CODE_SUCCESS;
                    case 0x02: // extended segment address
                        if (length != 2) {
                            return CODE_FORMAT_ERROR;
                        }
                        // The segment value is multiplied by 16, so 0x1200 gives a base of
                        // 0x12000.
                        segmentAddress = (long) (((record[4] & 0xFF) << 8) | (record[5] & 0xFF)) << 4;
                        break;
                    case 0x04: // extended linear address: a new partition
                        if (length != 2) {
                            return CODE_FORMAT_ERROR;
                        }
                        addPartition(partitionStart, partition);
                        // Clearing the buffer makes the next data record start a new partition
                        // even when its address is contiguous.
                        partition = null;
                        // The value becomes the upper 16 bits, so 0x0800 gives 0x08000000.
                        upperAddress = (long) (((record[4] & 0xFF) << 8) | (record[5] & 0xFF)) << 16;
                        break;
                    case 0x03: // start segment address
                    case 0x05: // start linear address
                        // Start-address records carry no data for the partitions and are skipped.
                        break;
                    default:
                        return CODE_FORMAT_ERROR;
                }
            }
            // no end-of-file record: keep what was read
            addPartition(partitionStart, partition);
            return list.isEmpty() ? CODE_FORMAT_ERROR : CODE_SUCCESS;
        } catch (FileNotFoundException e) {
            return CODE_FILE_NOT_FOUND;
        } catch (IOException e) {
            return CODE_READ_ERROR;
        } catch (NumberFormatException e) {
            // A NumberFormatException while parsing a line counts as a format error.
            return CODE_FORMAT_ERROR;
        }
    }

    private void addPartition(long address, ByteArrayOutputStream data) {
        // Null or empty buffers add nothing, so calling this at every boundary never adds empty
        // partitions.
        if (data != null && data.size() > 0) {
            list.add(new Partition(address, data.toByteArray()));
        }
    }

    /**
     * One partition: its run address and data.
     */
    public static class Partition {
        private final long address;
        private final byte[] data;

        public Partition(long address, byte[] data) {
            this.address = address;
            this.data = data;
        }

        /** Run address of the first byte. */
        public long getAddress() {
            return address;
        }

        public byte[] getData() {
            return data;
        }

        /** CRC-16/ARC of the data (reflected 0xA001, start 0), the check the device runs. */
        public int getChecksum() {
            // The start value is 0, so empty data gives a checksum of 0.
            int crc = 0;
            for (byte b : data) {
                crc ^= b & 0xFF;
                for (int i = 0; i < 8; i++) {
                    // The bits are processed from the lowest, shifting right and applying the
                    // reflected polynomial.
                    crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
                }
            }
            // The result is masked to 16 bits.
            return crc & 0xFFFF;
        }
    }
}
