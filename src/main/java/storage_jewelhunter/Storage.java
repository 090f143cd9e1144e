package storage_jewelhunter;

/** The name its callers use for dalrito.AppCalvivel_2's stored preferences (getByKey / putAndCommitKey). */
public class Storage extends dalrito.AppCalvivel_2 {
}
