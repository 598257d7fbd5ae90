/*
 * Holds five immutable store limits: storage byte cap, load batch size, critical-section enter
 * timeout, event clean-up age and per-row blob byte cap. It exposes them through the getters of
 * EventStoreConfigBase, and equals, hashCode and toString each use exactly these five values.
 */
package app.eventstore;

public final class EventStoreConfig extends EventStoreConfigBase {
   public final long eventCleanUpAge;
   public final int criticalSectionEnterTimeoutMs;
   public final int loadBatchSize;
   public final int maxBlobByteSizePerRow;
   public final long maxStorageSizeInBytes;

   /**
    * Stores the arguments as given, with no range checks. The parameter order differs from the
    * order the fields are declared in.
    */
   public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs, long eventCleanUpAge, int maxBlobByteSizePerRow) {
      this.maxStorageSizeInBytes = maxStorageSizeInBytes;
      this.loadBatchSize = loadBatchSize;
      this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
      this.eventCleanUpAge = eventCleanUpAge;
      this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
   }

   @Override
   public final int getCriticalSectionEnterTimeoutMs() {
      return this.criticalSectionEnterTimeoutMs;
   }

   @Override
   public final long getEventCleanUpAge() {
      return this.eventCleanUpAge;
   }

   @Override
   public final int getLoadBatchSize() {
      return this.loadBatchSize;
   }

   @Override
   public final int getMaxBlobByteSizePerRow() {
      return this.maxBlobByteSizePerRow;
   }

   @Override
   public final long getMaxStorageSizeInBytes() {
      return this.maxStorageSizeInBytes;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof EventStoreConfigBase) {
         EventStoreConfigBase config = (EventStoreConfigBase)other;
         // Reads the other object through its getters, so any EventStoreConfigBase holding the
         // same five values counts as equal, not only this class.
         if (this.maxStorageSizeInBytes != config.getMaxStorageSizeInBytes() || this.loadBatchSize != config.getLoadBatchSize() || this.criticalSectionEnterTimeoutMs != config.getCriticalSectionEnterTimeoutMs() || this.eventCleanUpAge != config.getEventCleanUpAge() || this.maxBlobByteSizePerRow != config.getMaxBlobByteSizePerRow()) {
            return false;
         } else {
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      long storageSize = this.maxStorageSizeInBytes;
      int batchSize = this.loadBatchSize;
      int timeoutMs = this.criticalSectionEnterTimeoutMs;
      long cleanUpAge = this.eventCleanUpAge;
      int blobSize = this.maxBlobByteSizePerRow;
      // Folds the fields in the same order as equals, using multiplier 1000003. Each long is first
      // reduced to an int by XOR of its high and low 32-bit halves.
      return (((((int)(storageSize ^ storageSize >>> 32) ^ 1000003) * 1000003 ^ batchSize) * 1000003 ^ timeoutMs) * 1000003 ^ (int)(cleanUpAge ^ cleanUpAge >>> 32)) * 1000003 ^ blobSize;
   }

   @Override
   public String toString() {
      // With all five limits set to 5, the output reads EventStoreConfig{maxStorageSizeInBytes=5,
      // loadBatchSize=5, criticalSectionEnterTimeoutMs=5, eventCleanUpAge=5,
      // maxBlobByteSizePerRow=5}.
      StringBuilder builder = new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=");
      builder.append(this.maxStorageSizeInBytes);
      builder.append(", loadBatchSize=");
      builder.append(this.loadBatchSize);
      builder.append(", criticalSectionEnterTimeoutMs=");
      builder.append(this.criticalSectionEnterTimeoutMs);
      builder.append(", eventCleanUpAge=");
      builder.append(this.eventCleanUpAge);
      builder.append(", maxBlobByteSizePerRow=");
      builder.append(this.maxBlobByteSizePerRow);
      builder.append("}");
      return builder.toString();
   }
}
