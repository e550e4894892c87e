/*
 * Appends one built EventRecord to LogUploader.logFile and starts an upload once the file is old
 * or large. It relies on LogUploader.startLog having set logReady. Any exception deletes the file
 * and clears logReady, so later tasks return early instead of failing repeatedly.
 */
package app.ads;

import app.catalog.EventRecord;
import app.core.ErrorReporter;

import com.google.protobuf.CodedOutputStream;

import java.io.FileOutputStream;

/**
 * This task is executed in the background and is just responsible to write out the log to the end
 * of the file.
 */
public class LogWriteTask implements Runnable {
  public final EventRecord.Builder builder;
  
  public LogWriteTask(EventRecord.Builder builder) {
    this.builder = builder;
  }

  @Override
  public void run() {
    LogUploader.startLog(true, "from_send");
    
    // Have we been able to init the file?
    if (!LogUploader.logReady) {
      return;
    }
    EventRecord record = null;
    try {
      record = builder.build();
      if (record.attributes.size() > 0) {
        String message = record.toString() + "\n" + record.attributes;
      } else {
        record.toString();
      }
      byte[] recordBytes = record.toByteArray();
      FileOutputStream out = new FileOutputStream(LogUploader.logFile, true);
      CodedOutputStream output = CodedOutputStream.newInstance(out);
      // Tag of field 1, length delimited.
      output.writeRawVarint32(10);
      output.writeRawVarint32(recordBytes.length);
      output.writeRawBytes(recordBytes);
      output.flush();
      out.close();
      // The limits are 3,600,000 ms, one hour since lastLogTime, and 40,000 bytes of file. Passing
      // either one sends the pending log.
      if (System.currentTimeMillis() - LogUploader.lastLogTime <= 3600000L
          && LogUploader.logFile.length() <= 40000L) {
        // Logfile is not too old and not too large.
        return;
      }
      LogUploader.sendPendingLog();
    } catch (Exception e) {
      // If we get an exception here, something is broken. We delete the logfile
      // and don't log to prevent throwing errors all of the time.
      ErrorReporter.report(e, "Exception during logging");
      LogUploader.logFile.delete();
      LogUploader.logReady = false; 
    }
  }
}
