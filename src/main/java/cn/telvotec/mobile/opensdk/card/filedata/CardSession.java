/*
 * Wraps one card and its reader, checking every argument with small check helpers that return 0 on
 * success or a long error code, and forwarding each operation to the card or reader. Key
 * operations read a key table from three card files (loadFileData), find a record whose identifier
 * matches a caller's GUID (matchKey), use that record's file IDs and algorithms, and write changed
 * tables back (writeFileData). Session setup runs in a fixed order: loadCommandState, then
 * selectProfile (which reads commandState.mark), then loadProfileState (which needs fileProfile),
 * then loadSessionInfo. The three raw-file buffers are static and so shared by every instance.
 * Registered symmetric keys are kept in symmetricKeys until removed or until close.
 */
package cn.telvotec.mobile.opensdk.card.filedata;

import cn.telvotec.mobile.opensdk.card.filedata.CardFileData.Block;
import cn.telvotec.mobile.opensdk.card.filedata.CardFileData.KeyEntry;
import cn.telvotec.mobile.opensdk.card.filedata.CardFileData.Lengths;
import cn.telvotec.mobile.opensdk.card.filedata.CardFileData.Offsets;
import cn.telvotec.mobile.opensdk.card.filedata.CardFileData.ShortTable;
import cn.telvotec.mobile.opensdk.filesystem.profile.FileProfile;
import cn.telvotec.mobile.opensdk.filesystem.profile.variant.FileProfileExtended;
import cn.telvotec.mobile.opensdk.filesystem.profile.variant.FileProfileStandard;
import cn.telvotec.mobile.opensdk.card.session.BaseEidCard;
import cn.telvotec.mobile.opensdk.core.common.Apdu;
import cn.telvotec.mobile.opensdk.core.common.ByteUtil2;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.AsymmetricAlg;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.ByteListBuffer;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.CardBuffers;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.EndianType;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.ExportPublicKeyType;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.FileSystem;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.KeyInfo;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.KeyType;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.PaddingType;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.RoleType;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.SymmetricAlg;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.SymmetricAlgMode;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.SymmetricKeyInfo;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.UserAsymmetricAlgType;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.UserDataFileID;
import cn.telvotec.mobile.opensdk.defines.BytesHolder;
import cn.telvotec.mobile.opensdk.defines.CommandState;
import cn.telvotec.mobile.opensdk.defines.FlagHolder;
import cn.telvotec.mobile.opensdk.defines.HashAlg;
import cn.telvotec.mobile.opensdk.defines.IntHolder;
import cn.telvotec.mobile.opensdk.defines.LongPair;
import cn.telvotec.mobile.opensdk.defines.ParsedTag;
import cn.telvotec.mobile.opensdk.defines.RandomLen;
import cn.telvotec.mobile.opensdk.defines.SessionInfo;
import cn.telvotec.mobile.opensdk.defines.StatusHolder;
import cn.telvotec.mobile.opensdk.defines.TypeCode;
import cn.telvotec.mobile.opensdk.openapi.asyn.defines.PinResult;
import cn.telvotec.mobile.opensdk.openapi.asyn.reader.CardReader;

import java.util.ArrayList;
import java.util.Arrays;

public class CardSession {
	/**
	 * Taken from the card once in the constructor; transmit, open, close, lock, unlock and reset
	 * use it directly, guarded by checkReader.
	 */
	public CardReader cardReader = null;
	protected BaseEidCard card = null;

	/**
	 * Static, so every CardSession in the process shares these three buffers; loadFileData and
	 * open empty them with clearBuffers before use.
	 */
	private static ArrayList<Byte> primaryBuffer = new ArrayList<Byte>();
	private static ArrayList<Byte> secondaryBuffer = new ArrayList<Byte>();
	private static ArrayList<Byte> ceidBuffer = new ArrayList<Byte>();

	/**
	 * Filled only by loadCommandState and cleared by close; selectProfile, signData and
	 * verifySignature read it directly, so it must be loaded before they run.
	 */
	private CommandState commandState = null;
	/**
	 * Loaded lazily by loadSessionInfo or parseSessionInfo and dropped by close; getRandom refuses
	 * to run while it is null.
	 */
	private SessionInfo sessionInfo = null;
	/**
	 * Chosen by selectProfile; its state field holds the number of key slots that loadFileData,
	 * setFileFlag and findKeySlot iterate over.
	 */
	protected FileProfile fileProfile = null;

	/**
	 * lastStatus and hasStatus cache the outcome of getStatusFlag; once hasStatus is true the card
	 * is not queried again until close clears both.
	 */
	private boolean lastStatus = false;
	private boolean hasStatus = false;
	/**
	 * Set false by close; while it is false, reset reruns the session load sequence before
	 * resetting the reader.
	 */
	private boolean opened = false;

	/**
	 * Keys recorded by importSymmetricKey and by processSymmetric with control bit 0;
	 * findSymmetricKey checks against this list, and removeSymmetricKey and close take entries
	 * out.
	 */
	ArrayList<SymmetricKeyInfo> symmetricKeys = new ArrayList<SymmetricKeyInfo>();

	/**
	 * 构造函数
	 *
	 * @param card
	 */
	public CardSession(BaseEidCard card) {
		// The card must be non-null here because its reader is fetched at once; later changes to
		// the card's reader are not picked up.
		this.card = card;
		this.cardReader = card.getCardReader();
	}

	/**
	 * 根据算法获取公钥长度
	 *
	 * @param algo
	 * @return
	 */
	private int keyLength(AsymmetricAlg algo) {
		// Returns the key block size in bytes, used as the padded length in asymmetricEncrypt and
		// asymmetricDecrypt: RSA1024 gives 128 (1024 / 8), RSA1280 gives 160, RSA2048 gives 256
		// and SM2 gives 64; any other algorithm yields 0.
		int result = 0;
		switch (algo) {
			case TEID_ALG_RSA1024: {
				result = 128;
				break;
			}
			case TEID_ALG_RSA1280: {
				result = 160;
				break;
			}
			case TEID_ALG_RSA2048: {
				result = 256;
				break;
			}
			case TEID_ALG_SM2: {
				result = 64;
				break;
			}
		}
		return result;
	}

	/**
	 * 匹配密钥
	 *
	 * @param publicKey
	 *            原始公钥
	 * @param file
	 *            文件数据
	 * @return index
	 */
	private int matchKey(byte[] publicKey, Block file) {
		// Returns the index of the first record, among indices 0 to file.sequence - 1, whose
		// identifier data matches publicKey, or -1. A null, empty or longer-than-40 key returns -1
		// before any comparison.
		if (checkNotNull(publicKey) != 0L) {
			return -1;
		}
		if (checkLength(publicKey.length) != 0L) {
			return -1;
		}
		byte[] fixed = null;
		// Builds a 40-byte zero-filled copy of a key shorter than 40 bytes, so a 16-byte
		// identifier becomes those 16 bytes followed by 24 zeros; the loop body runs at most once,
		// and with sequence 0 fixed stays null.
		for (int i = 0; i < file.sequence; ++i) {
			if (null == fixed) {
				if (publicKey.length < 40) {
					fixed = new byte[40];
					System.arraycopy(publicKey, 0, fixed, 0, publicKey.length);
				}
			} else {
				break;
			}
		}
		// A null fixed here means the key is exactly 40 bytes or there are no records; a 40-byte
		// key is compared over all 40 bytes, and the length-equality test also accepts a record
		// whose data array is the same size.
		if (null == fixed) {
			for (int i = 0; i < file.sequence; ++i) {
				boolean exactMatch = 40 == publicKey.length && ByteUtil2.compareBytesWithSize(publicKey, file.keyInfos[i].data, 40);
				boolean sizeMatch = publicKey.length == file.keyInfos[i].data.length && ByteUtil2.compareBytesWithSize(publicKey, file.keyInfos[i].data, publicKey.length);
				if (exactMatch || sizeMatch) {
					return i;
				}
			}
		} else {
			// Shorter keys are compared through the zero-padded copy over 40 bytes, so stored
			// identifiers must be zero-filled after their last byte to match.
			for (int i = 0; i < file.sequence; ++i) {
				boolean paddedMatch = ByteUtil2.compareBytesWithSize(fixed, file.keyInfos[i].data, 40);
				boolean fullMatch = 40 == file.keyInfos[i].data.length && ByteUtil2.compareBytesWithSize(fixed, file.keyInfos[i].data, publicKey.length);
				if (paddedMatch || fullMatch) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * 检查指令状态
	 *
	 * @return 错误码
	 */
	private long checkCommandState() {
		// The cached command state is required by getCommandState; 0xE0110023 reports that none
		// has been loaded.
		if (null == commandState) {
			return 0xE0110023L;
		}
		return 0L;
	}

	/**
	 * Used for byte counts, where zero is rejected with 0xE0110006.
	 */
	private long checkNonZero(int value) {
		if (value == 0) {
			return 0xE0110006L;
		}
		return 0L;
	}

	/**
	 * Turns matchKey's -1 into the not-found code 0xE0110013, leaving any real index as success.
	 */
	private long checkIndex(long i) {
		if (i == -1) {
			return 0xE0110013L;
		}
		return 0L;
	}

	/**
	 * 加载文件数据
	 *
	 * @param data
	 * @return
	 */
	private long loadFileData(Block data) {
		// Reads the key table from three card files into the static buffers and parses them into
		// data; fileProfile, including its slot count state, must already be loaded or the profile
		// check fails.
		long result = checkCard();
		if (result != 0L) {
			return result;
		}
		result = checkFileProfile();
		if (result != 0L) {
			return result;
		}
		// Emptying the buffers makes each size check below true, so every call rereads the files
		// from the card instead of reusing earlier bytes.
		clearBuffers();
		// 读取失败且状态字低字节为0x86时, 以长度0重新读取
		if (0 == primaryBuffer.size()) {
			// The header file is read as 24 bytes, the twelve two-byte entries that
			// shortTableBytes writes back.
			result = card.readFile(fileProfile.primaryFile.first, 0, 24, primaryBuffer);
			if (result != 0L && (0xFF & result) == 0x86) {
				result = card.readFile(fileProfile.primaryFile.first, 0, 0, primaryBuffer);
			}
		}
		// Only a successful read is parsed; otherwise the code of whichever read failed, original
		// or retry, is returned as is.
		if (result == 0L) {
			data.header.parse(primaryBuffer);
		} else {
			return result;
		}
		if (0 == secondaryBuffer.size()) {
			// The second file holds one two-byte value, version.entry0, which flags which records
			// are present.
			result = card.readFile(fileProfile.secondaryFile.first, 0, 2, secondaryBuffer);
			if (result != 0L && (0xFF & result) == 0x86) {
				result = card.readFile(fileProfile.secondaryFile.first, 0, 0, secondaryBuffer);
			}
		}
		if (result == 0L) {
			data.version.parse(secondaryBuffer);
		} else {
			return result;
		}
		if (0 == ceidBuffer.size()) {
			// Records are 60 bytes each, so a profile with state 8 reads 480 bytes.
			result = card.readFile(fileProfile.ceidFile.first, 0, fileProfile.state * 60, ceidBuffer);
			if (result != 0L && (0xFF & result) == 0x86) {
				result = card.readFile(fileProfile.ceidFile.first, 0, 0, ceidBuffer);
			}
		}
		if (result == 0L) {
			int index = 0;
			for (int i = 0; i < fileProfile.state; ++i) {
				// Record i is parsed from byte offset i * 60 when bit 2 to the power i is set in
				// the byte taken from version.entry0, and cleared otherwise; with state 3 and bits
				// 0 and 2 set, records 0 and 2 are parsed, record 1 is cleared, and sequence
				// becomes 2.
				if ((byte) (ByteUtil2.shortToByteArray(data.version.entry0)[0] & ByteUtil2.intToByteArray((int) Math.pow(2, i))[0]) != 0) {
					data.keyInfos[i].parse(ceidBuffer, i * 60);
					index++;
				} else {
					data.keyInfos[i].clear();
				}
			}
			data.sequence = index;
		}
		return result;
	}

	/**
	 * 设置文件存在标记
	 *
	 * @param data
	 * @return
	 */
	private long setFileFlag(Block data, int id, boolean exist) {
		// Finds id in the profile's file lists and sets or clears bit i of the matching header
		// entry, i being the id's position in that list; every list must hold at least
		// fileProfile.state entries because each is read with get(i).
		long result = checkFileProfile();
		if (result != 0L) {
			return result;
		}
		int index = -1;
		// For each index the lists are tried in a fixed order and the first hit wins, so an id
		// present in two lists updates only the earlier list's entry at the lower index.
		for (int i = 0; i < fileProfile.state; i++) {
			if (id == fileProfile.cardFiles.get(i).first) {
				index = i;
				// The bit for slot i is 2 to the power i, kept to 16 bits; for example an id equal
				// to keyFiles.get(2).first turns on value 4 in entry2 when exist is true.
				short value = (short) (0xFFFF & (int) Math.pow(2, index));
				data.header.entry0 = (short) (exist ? (data.header.entry0 | value) : (data.header.entry0 & ~value));
				break;
			} else if (id == fileProfile.certFiles.get(i).first) {
				index = i;
				short value = (short) (0xFFFF & (int) Math.pow(2, index));
				data.header.entry1 = (short) (exist ? (data.header.entry1 | value) : (data.header.entry1 & ~value));
				break;
			} else if (id == fileProfile.keyFiles.get(i).first) {
				index = i;
				short value = (short) (0xFFFF & (int) Math.pow(2, index));
				data.header.entry2 = (short) (exist ? (data.header.entry2 | value) : (data.header.entry2 & ~value));
				break;
			} else if (id == fileProfile.signFiles.get(i).first) {
				index = i;
				short value = (short) (0xFFFF & (int) Math.pow(2, index));
				data.header.entry9 = (short) (exist ? (data.header.entry9 | value) : (data.header.entry9 & ~value));
				break;
			} else if (id == fileProfile.sm2Files.get(i).first) {
				index = i;
				short value = (short) (0xFFFF & (int) Math.pow(2, index));
				data.header.entry10 = (short) (exist ? (data.header.entry10 | value) : (data.header.entry10 & ~value));
				break;
			} else if (id == fileProfile.sm3Files.get(i).first) {
				index = i;
				short value = (short) (0xFFFF & (int) Math.pow(2, index));
				data.header.entry11 = (short) (exist ? (data.header.entry11 | value) : (data.header.entry11 & ~value));
				break;
			} else if (id == fileProfile.rootFiles.get(i).first) {
				index = i;
				short value = (short) (0xFFFF & (int) Math.pow(2, index));
				data.header.entry3 = (short) (exist ? (data.header.entry3 | value) : (data.header.entry3 & ~value));
				break;
			} else if (id == fileProfile.reservedFiles.get(i).first) {
				index = i;
				short value = (short) (0xFFFF & (int) Math.pow(2, index));
				data.header.entry4 = (short) (exist ? (data.header.entry4 | value) : (data.header.entry4 & ~value));
				break;
			} else if (id == fileProfile.certRootFiles.get(i).first) {
				index = i;
				short value = (short) (0xFFFF & (int) Math.pow(2, index));
				data.header.entry5 = (short) (exist ? (data.header.entry5 | value) : (data.header.entry5 & ~value));
				break;
			} else if (id == fileProfile.userFiles.get(i).first) {
				index = i;
				short value = (short) (0xFFFF & (int) Math.pow(2, index));
				data.header.entry6 = (short) (exist ? (data.header.entry6 | value) : (data.header.entry6 & ~value));
				break;
			} else if (id == fileProfile.pinFiles.get(i).first) {
				index = i;
				short value = (short) (0xFFFF & (int) Math.pow(2, index));
				data.header.entry7 = (short) (exist ? (data.header.entry7 | value) : (data.header.entry7 & ~value));
				break;
			} else if (id == fileProfile.dataFiles.get(i).first) {
				index = i;
				short value = (short) (0xFFFF & (int) Math.pow(2, index));
				data.header.entry8 = (short) (exist ? (data.header.entry8 | value) : (data.header.entry8 & ~value));
				break;
			}
		}
		// An id found in no list leaves the header untouched and returns 0xE0110010.
		if (-1 == index) {
			result = 0xE0110010L;
		}
		return result;
	}

	/**
	 * 查找未被占用的文件ID
	 *
	 * @param algo
	 * @param table
	 * @param keyLength
	 * @param certFileId
	 * @param resFileId
	 * @return
	 */
	private long findKeySlot(AsymmetricAlg algo, Block table, CardFileData.Lengths keyLength, CardFileData.Offsets certFileId, CardFileData.Reserved resFileId) {
		// Each algorithm owns three header entries used as occupancy bitmaps over slot indices
		// (RSA1024 entries 0 to 2, RSA2048 3 to 5, SM2 6 to 8, RSA1280 9 to 11). For each
		// requested output the first index whose bit is clear is mapped to the file ID at that
		// index in the matching profile list, the same list that setFileFlag uses to mark that
		// entry.
		int keyLengthIndex1024 = -1;
		int certFileIdIndex1024 = -1;
		int resFileIdIndex1024 = -1;
		int keyLengthIndex1280 = -1;
		int certFileIdIndex1280 = -1;
		int resFileIdIndex1280 = -1;
		int keyLengthIndex2048 = -1;
		int certFileIdIndex2048 = -1;
		int resFileIdIndex2048 = -1;
		int keyLengthIndexSm2 = -1;
		int certFileIdIndexSm2 = -1;
		int resFileIdIndexSm2 = -1;
		// Null output arguments are skipped, so callers request one slot kind at a time; an
		// algorithm outside the four, including null, fills nothing and still returns 0.
		FileProfile profile = fileProfile;
		long result = checkFileProfile();
		if (result != 0L) {
			return result;
		} else {
			for (int i = 0; i < fileProfile.state; i++) {
				// The slot mask and the tested entry byte both come from ByteUtil2 conversions,
				// taking element 0 of each byte array.
				byte mask = ByteUtil2.intToByteArray((int) Math.pow(2, i))[0];
				if (AsymmetricAlg.TEID_ALG_RSA1024 == algo) {
					byte kli1024 = (byte) (mask & ByteUtil2.shortToByteArray(table.header.entry2)[0]);
					byte cf1024 = (byte) (mask & ByteUtil2.shortToByteArray(table.header.entry1)[0]);
					byte rf1024 = (byte) (mask & ByteUtil2.shortToByteArray(table.header.entry0)[0]);
					// Only the first free index is kept; for example with entry2 bits 0 and 1 set,
					// slot 2 is chosen for the key file.
					if (-1 == keyLengthIndex1024 && 0 == kli1024) {
						keyLengthIndex1024 = i;
					}
					if (-1 == certFileIdIndex1024 && 0 == cf1024) {
						certFileIdIndex1024 = i;
					}
					if (-1 == resFileIdIndex1024 && 0 == rf1024) {
						resFileIdIndex1024 = i;
					}
				} else if (AsymmetricAlg.TEID_ALG_RSA2048 == algo) {
					byte kli2048 = (byte) (mask & ByteUtil2.shortToByteArray(table.header.entry5)[0]);
					byte cf2048 = (byte) (mask & ByteUtil2.shortToByteArray(table.header.entry4)[0]);
					byte rf2048 = (byte) (mask & ByteUtil2.shortToByteArray(table.header.entry3)[0]);
					if (-1 == keyLengthIndex2048 && 0 == kli2048) {
						keyLengthIndex2048 = i;
					}
					if (-1 == certFileIdIndex2048 && 0 == cf2048) {
						certFileIdIndex2048 = i;
					}
					if (-1 == resFileIdIndex2048 && 0 == rf2048) {
						resFileIdIndex2048 = i;
					}
				} else if (AsymmetricAlg.TEID_ALG_SM2 == algo) {
					byte klism2 = (byte) (mask & ByteUtil2.shortToByteArray(table.header.entry8)[0]);
					byte cfism2 = (byte) (mask & ByteUtil2.shortToByteArray(table.header.entry7)[0]);
					byte rfism2 = (byte) (mask & ByteUtil2.shortToByteArray(table.header.entry6)[0]);
					if (-1 == keyLengthIndexSm2 && 0 == klism2) {
						keyLengthIndexSm2 = i;
					}
					if (-1 == certFileIdIndexSm2 && 0 == cfism2) {
						certFileIdIndexSm2 = i;
					}
					if (-1 == resFileIdIndexSm2 && 0 == rfism2) {
						resFileIdIndexSm2 = i;
					}
				} else if (AsymmetricAlg.TEID_ALG_RSA1280 == algo) {
					byte kli1280 = (byte) (mask & ByteUtil2.shortToByteArray(table.header.entry11)[0]);
					byte cf1280 = (byte) (mask & ByteUtil2.shortToByteArray(table.header.entry10)[0]);
					byte rf1280 = (byte) (mask & ByteUtil2.shortToByteArray(table.header.entry9)[0]);
					if (-1 == keyLengthIndex1280 && 0 == kli1280) {
						keyLengthIndex1280 = i;
					}
					if (-1 == certFileIdIndex1280 && 0 == cf1280) {
						certFileIdIndex1280 = i;
					}
					if (-1 == resFileIdIndex1280 && 0 == rf1280) {
						resFileIdIndex1280 = i;
					}
				}
			}
		}
		if (AsymmetricAlg.TEID_ALG_RSA1024 == algo) {
			// Any requested output without a free slot fails the whole call with 0xE0110013 before
			// any output is written.
			if ((null != keyLength && -1 == keyLengthIndex1024) || (null != certFileId && -1 == certFileIdIndex1024) || (null != resFileId && -1 == resFileIdIndex1024)) {
				return 0xE0110013L;
			}
			if (null != keyLength) {
				keyLength.length = profile.keyFiles.get(keyLengthIndex1024).first;
			}
			if (null != certFileId) {
				certFileId.offset = profile.certFiles.get(certFileIdIndex1024).first;
			}
			if (null != resFileId) {
				resFileId.value = profile.cardFiles.get(resFileIdIndex1024).first;
			}
		} else if (AsymmetricAlg.TEID_ALG_RSA2048 == algo) {
			if ((null != keyLength && -1 == keyLengthIndex2048) || (null != certFileId && -1 == certFileIdIndex2048) || (null != resFileId && -1 == resFileIdIndex2048)) {
				return 0xE0110013L;
			}
			if (null != keyLength) {
				keyLength.length = profile.certRootFiles.get(keyLengthIndex2048).first;
			}
			if (null != certFileId) {
				certFileId.offset = profile.reservedFiles.get(certFileIdIndex2048).first;
			}
			if (null != resFileId) {
				resFileId.value = profile.rootFiles.get(resFileIdIndex2048).first;
			}
		} else if (AsymmetricAlg.TEID_ALG_SM2 == algo) {
			if ((null != keyLength && -1 == keyLengthIndexSm2) || (null != certFileId && -1 == certFileIdIndexSm2) || (null != resFileId && -1 == resFileIdIndexSm2)) {
				return 0xE0110013L;
			}
			if (null != keyLength) {
				keyLength.length = profile.dataFiles.get(keyLengthIndexSm2).first;
			}
			if (null != certFileId) {
				certFileId.offset = profile.pinFiles.get(certFileIdIndexSm2).first;
			}
			if (null != resFileId) {
				resFileId.value = profile.userFiles.get(resFileIdIndexSm2).first;
			}
		} else if (AsymmetricAlg.TEID_ALG_RSA1280 == algo) {
			if ((null != keyLength && -1 == keyLengthIndex1280) || (null != certFileId && -1 == certFileIdIndex1280) || (null != resFileId && -1 == resFileIdIndex1280)) {
				return 0xE0110013L;
			}
			if (null != keyLength) {
				keyLength.length = profile.sm3Files.get(keyLengthIndex1280).first;
			}
			if (null != certFileId) {
				certFileId.offset = profile.sm2Files.get(certFileIdIndex1280).first;
			}
			if (null != resFileId) {
				resFileId.value = profile.signFiles.get(resFileIdIndex1280).first;
			}
		}
		return 0L;
	}

	/**
	 * 检查算法与密钥类型是否匹配(SM2仅用于签名密钥)
	 * */
	private long checkAlgType(AsymmetricAlg algo, KeyType type) {
		// Any algorithm other than SM2, including null, passes regardless of type; the failure
		// code is 0xE0110026.
		if (AsymmetricAlg.TEID_ALG_SM2 == algo && KeyType.TEID_SIGN != type) {
			return 0xE0110026L;
		}
		return 0L;
	}

	/**
	 * 检查密钥类型
	 *
	 * @param type
	 * @return
	 */
	private long checkKeyType(KeyType type) {
		// Only exchange and signing keys are accepted; null and every other type give 0xE0110011.
		if (null == type) {
			return 0xE0110011L;
		}
		switch (type) {
		case TEID_KEY_EXCHANGE:
		case TEID_SIGN:
			return 0L;
		default:
			return 0xE0110011L;
		}
	}

	/**
	 * 角色类型
	 *
	 * @param role
	 * @return
	 */
	private long checkRole(RoleType role) {
		// TEID_ROLE_USER is the only role accepted; others and null give 0xE011000C.
		if (null == role) {
			return 0xE011000CL;
		}
		switch (role) {
		case TEID_ROLE_USER:
			return 0L;
		default:
			return 0xE011000CL;
		}
	}

	/**
	 * 非Null
	 *
	 * @param obj
	 * @return
	 */
	private long checkNotNull(Object obj) {
		// Shared null check whose code 0xE0110005 is also used for empty and invalid strings.
		if (null == obj) {
			return 0xE0110005L;
		}
		return 0L;
	}

	/**
	 * 非空字符串
	 *
	 * @param str
	 * @return
	 */
	private long checkString(String str) {
		// Null or empty strings fail through checkNotEmpty; otherwise ByteUtil2.isValidString
		// decides, and both failures report the same code.
		long result = checkNotEmpty(str);
		if (result != 0L) {
			return result;
		} else if (ByteUtil2.isValidString(str)) {
			return 0L;
		}
		return 0xE0110005L;
	}

	/**
	 * 去掉填充
	 *
	 * @param data
	 *            原始输入
	 * @param len
	 *            填充数据长度
	 * @param pad_type
	 *            填充类型
	 * @param out
	 *            去填充后输出结果
	 * @return
	 */
	private long unpad(byte[] data, int len, PaddingType pad_type, ArrayList<Byte> out) {
		// Checks a leading 0x00, then a block-type byte of 1 or 2 matching pad_type, then scans
		// from index 2 for the first zero separator and appends every byte after it to out; for
		// example 00 02 FF FF 00 AB CD appends AB CD.
		if ((PaddingType.TEID_PADDING_TYPE_1 != pad_type) && (PaddingType.TEID_PADDING_TYPE_2 != pad_type)) {
			return 0xE0110033L;
		}
		if (null == data) {
			return 0xE0110034L;
		}
		int i = 0;
		if (data[i] != 0) {
			return 0xE0110035L;
		}
		if ((PaddingType.TEID_PADDING_TYPE_1 == pad_type) && (data[1] != 1)) {
			return 0xE0110035L;
		}
		if ((PaddingType.TEID_PADDING_TYPE_2 == pad_type) && (data[1] != 2)) {
			return 0xE0110035L;
		}
		// If no zero follows the header, the method returns a nonzero code and out is left
		// unchanged.
		for (i = 2; i < data.length; i++) {
			if (data[i] == 0) {
				break;
			}
		}
		if (i == data.length)
			return 0x35;
		else {
			for (int j = i + 1; j < data.length; j++) {
				out.add(Byte.valueOf(data[j]));
			}
		}
		return 0L;
	}

	/**
	 * 块转换ArrayList<Byte>
	 *
	 * @param st
	 * @return
	 */
	public static ArrayList<Byte> shortTableBytes(ShortTable st) {
		// Serialises the twelve header entries in order, two bytes each through
		// ByteUtil2.shortToBytes, giving the 24 bytes that loadFileData reads back.
		ArrayList<Byte> result = new ArrayList<Byte>();
		result.addAll(ByteUtil2.toByteList(ByteUtil2.shortToBytes(st.entry0)));
		result.addAll(ByteUtil2.toByteList(ByteUtil2.shortToBytes(st.entry1)));
		result.addAll(ByteUtil2.toByteList(ByteUtil2.shortToBytes(st.entry2)));
		result.addAll(ByteUtil2.toByteList(ByteUtil2.shortToBytes(st.entry3)));
		result.addAll(ByteUtil2.toByteList(ByteUtil2.shortToBytes(st.entry4)));
		result.addAll(ByteUtil2.toByteList(ByteUtil2.shortToBytes(st.entry5)));
		result.addAll(ByteUtil2.toByteList(ByteUtil2.shortToBytes(st.entry6)));
		result.addAll(ByteUtil2.toByteList(ByteUtil2.shortToBytes(st.entry7)));
		result.addAll(ByteUtil2.toByteList(ByteUtil2.shortToBytes(st.entry8)));
		result.addAll(ByteUtil2.toByteList(ByteUtil2.shortToBytes(st.entry9)));
		result.addAll(ByteUtil2.toByteList(ByteUtil2.shortToBytes(st.entry10)));
		result.addAll(ByteUtil2.toByteList(ByteUtil2.shortToBytes(st.entry11)));
		return result;
	}

	/**
	 * keyInfos数组转ArrayList
	 *
	 * @param ki
	 * @return
	 */
	public static ArrayList<Byte> keyInfoBytes(KeyEntry[] ki) {
		// Writes every record in the array, present or cleared, as its data bytes, one byte for
		// the encryption algorithm, one for the signing algorithm, six two-byte file values and
		// the validity as an int.
		ArrayList<Byte> result = new ArrayList<Byte>();
		for (int i = 0; i < ki.length; i++) {
			result.addAll(ByteUtil2.toByteList(ki[i].data));
			// Algorithm codes are 0x01 for RSA1024, 0x20 for RSA1280, 0x02 for RSA2048 and 0x04
			// for SM2; any other value writes no byte, which would shift the later fields.
			switch (ki[i].encAlg) {
			case TEID_ALG_RSA1024: {
				result.add((byte) 0x01);
				break;
			}
			case TEID_ALG_RSA1280: {
				result.add((byte) 0x20);
				break;
			}
			case TEID_ALG_RSA2048: {
				result.add((byte) 0x02);
				break;
			}
			case TEID_ALG_SM2: {
				result.add((byte) 0x04);
				break;
			}
			}
			switch (ki[i].signAlg) {
			case TEID_ALG_RSA1024: {
				result.add((byte) 0x01);
				break;
			}
			case TEID_ALG_RSA1280: {
				result.add((byte) 0x20);
				break;
			}
			case TEID_ALG_RSA2048: {
				result.add((byte) 0x02);
				break;
			}
			case TEID_ALG_SM2: {
				result.add((byte) 0x04);
				break;
			}
			}
			result.addAll(ByteUtil2.toByteList(ByteUtil2.shortToBytes(ki[i].lengthA)));
			result.addAll(ByteUtil2.toByteList(ByteUtil2.shortToBytes(ki[i].lengthB)));
			result.addAll(ByteUtil2.toByteList(ByteUtil2.shortToBytes(ki[i].lengthC)));
			result.addAll(ByteUtil2.toByteList(ByteUtil2.shortToBytes(ki[i].lengthD)));
			result.addAll(ByteUtil2.toByteList(ByteUtil2.shortToBytes(ki[i].lengthE)));
			result.addAll(ByteUtil2.toByteList(ByteUtil2.shortToBytes(ki[i].lengthF)));
			result.addAll(ByteUtil2.toByteList(ByteUtil2.intToByteArray(ki[i].validity)));
		}
		return result;
	}

	/**
	 * getRandom needs session info to choose the random length, so a missing one gives 0xE0110051.
	 */
	private long checkSessionInfo() {
		if (null == sessionInfo)
			return 0xE0110051L;
		return 0L;
	}

	/**
	 * 写入文件数据
	 *
	 * @param data
	 * @return
	 */
	private long writeFileData(Block data) {
		// Writes the header file, then the presence value, then all records, stopping at the first
		// failure, so a failed later write leaves the earlier files already updated on the card.
		long result = checkCard();
		if (result != 0L) {
			return result;
		}
		result = checkNotNull(data);
		if (result != 0L) {
			return result;
		}
		result = checkFileProfile();
		if (result != 0L) {
			return result;
		}
		result = card.writeFile(fileProfile.primaryFile.first, 0, shortTableBytes(data.header), false);
		if (result != 0L) {
			return result;
		}
		result = card.writeFile(fileProfile.secondaryFile.first, 0, ByteUtil2.toByteList(ByteUtil2.shortToBytes(data.version.entry0)), false);
		if (result != 0L) {
			return result;
		}
		result = card.writeFile(fileProfile.ceidFile.first, 0, keyInfoBytes(data.keyInfos), false);
		if (result != 0L) {
			return result;
		}
		return 0;
	}

	/**
	 * 添加填充
	 *
	 * @param data
	 *            原始输入
	 * @param len
	 *            填充后的数据长度
	 * @param pad_type
	 *            填充类型
	 * @param out
	 *            填充后输出结果
	 * @return
	 */
	private long pad(byte[] data, int len, PaddingType pad_type, ArrayList<Byte> out) {
		// Builds 00, the type byte (01 or 02), a run of FF filler, 00 and then the data, appending
		// exactly len bytes to out; both types use FF as filler.
		byte[] padding = new byte[len];
		if ((PaddingType.TEID_PADDING_TYPE_1 != pad_type) && (PaddingType.TEID_PADDING_TYPE_2 != pad_type)) {
			return 0xE0110033L;
		}

		if (null == data) {
			return 0xE0110034L;
		}
		int pad_len = data.length;
		// At least eleven bytes of overhead are required, which leaves room for eight or more FF
		// bytes; data longer than len - 11 is rejected with 0xE0110034.
		if (pad_len > len - 11) {
			return 0xE0110034L;
		}
		Arrays.fill(padding, (byte) 0);
		// The filler count is len - data length - 3; for len 128 and 20 bytes of data that is 105
		// FF bytes, and 2 + 105 + 1 + 20 = 128.
		int index = len - pad_len - 2 - 1;
		ArrayList<Byte> paddingList = new ArrayList<Byte>();
		for (int i = 0; i < index; ++i) {
			paddingList.add((byte) 0xFF);
		}
		out.add((byte) 0x00);
		out.add(PaddingType.TEID_PADDING_TYPE_1 == pad_type ? (byte) 0x01 : (byte) 0x02);
		out.addAll(paddingList);
		out.add((byte) 0x00);
		out.addAll(ByteUtil2.toByteList(data));
		return 0L;
	}

	/**
	 * 拷贝指令状态
	 *
	 * @param state
	 */
	private void copyCommandState(CommandState state) {
		// Copies each field from the cached state into the caller's object; the header and random
		// arrays are copied using the source lengths, so the destination arrays must be at least
		// as long.
		CommandState dest = state;
		CommandState src = commandState;
		dest.state = src.state;
		dest.retryCount = src.retryCount;
		dest.errorCode = src.errorCode;
		System.arraycopy(src.header, 0, dest.header, 0, src.header.length);
		System.arraycopy(src.random, 0, dest.random, 0, src.random.length);
		dest.sequence = src.sequence;
		dest.offset = src.offset;
		dest.length = src.length;
		dest.tag = src.tag;
		dest.flagsField = src.flagsField;
		dest.mark = src.mark;
		dest.cursor = src.cursor;
		dest.checksum = src.checksum;
	}

	/**
	 * 检查card操作
	 *
	 * @return
	 */
	private long checkCard() {
		if (null == card) {
			return 0xE0110003L;
		}

		return 0L;
	}

	/**
	 * 检查长度
	 *
	 * @param length
	 * @return
	 */
	private long checkLength(int length) {
		// Identifiers must be 1 to 40 bytes, the width matchKey compares against records.
		if (0 == length || length > 40)
			return 0xE0110006L;
		return 0L;
	}

	/**
	 * 检查reader
	 *
	 * @return 错误码
	 */
	private long checkReader() {
		if (null == cardReader) {
			return 0xE0110003L;
		}

		return 0L;
	}

	/**
	 * 检查文件结构
	 *
	 * @return
	 */
	private long checkFileProfile() {
		if (null == fileProfile) {
			return 0xE0110025L;
		}
		return 0L;
	}

	/**
	 * 读取指令状态(仅在尚无缓存时保存)
	 *
	 * @return 错误码
	 */
	private long loadCommandState() {
		// Reads the card's command state into a new object; a failed read also drops any cached
		// state, so the next call starts from scratch.
		long result = checkCard();
		if (result != 0L)
			return result;

		result = card.checkStatus(false);
		if (result != 0L)
			return result;

		CommandState state = new CommandState();
		result = card.readCommandState(state);
		if (result != 0L) {
			commandState = null;
			return result;
		}
		if (null == commandState) {
			commandState = state;
		}

		return 0L;
	}

	/**
	 * 查询卡片信息
	 *
	 * @return 错误码
	 */
	private long loadSessionInfo() {
		// The new object is stored before the read, so after a failed read later calls find it
		// non-null and return 0 without reading again.
		long result = checkCard();
		if (result != 0L) {
			return result;
		}

		if (null != sessionInfo) {
			return 0L;
		}
		sessionInfo = new SessionInfo();
		result = card.readSessionInfo(sessionInfo);
		if (result != 0L) {
			return result;
		}

		return 0L;
	}

	/**
	 * 更新文件结构
	 *
	 * @return 错误码
	 */
	private long loadProfileState() {
		// Only when fileProfile.state is -1, meaning the slot count is still unknown, is one byte
		// read from the profile's randomFile and stored as the count; a read returning no bytes
		// gives 0xE0110013.
		long result = checkCard();
		if (result != 0L) {
			return result;
		}

		result = checkFileProfile();
		if (result != 0L) {
			return result;
		}

		result = card.checkStatus(false);
		if (result != 0L)
			return result;

		ArrayList<Byte> data = new ArrayList<Byte>();
		if (-1 == fileProfile.state) {
			result = card.readFile(fileProfile.randomFile.first, 0, 1, data);
			if (result != 0L && (0xFF & result) == 0x86) {
				result = card.readFile(fileProfile.randomFile.first, 0, 0, data);
			}

			if (result != 0L)
				return result;

			if (data.size() > 0) {
				fileProfile.state = data.get(0);
			} else {
				return 0xE0110013L;
			}
		}
		return 0L;
	}

	/**
	 * 选择文件结构
	 *
	 * @return 错误码
	 */
	private long selectProfile() {
		// Picks the standard profile for mark TEID_FS_101 and the extended one for TEID_FS_103;
		// any other mark leaves fileProfile unchanged and returns 0xE0110025. commandState must
		// already be loaded.
		long result = 0L;
		if (commandState.mark == FileSystem.TEID_FS_101.getValue()) {
			fileProfile = new FileProfileStandard();
		} else if (commandState.mark == FileSystem.TEID_FS_103.getValue()) {
			fileProfile = new FileProfileExtended();
		} else {
			result = 0xE0110025L;
		}
		return result;
	}

	/**
	 * 清理数据缓存
	 */
	private static void clearBuffers() {
		// Clears the static buffers shared by all sessions, so one session's call also empties
		// another's cached bytes.
		if (primaryBuffer != null && primaryBuffer.size() > 0)
			primaryBuffer.clear();
		if (secondaryBuffer != null && secondaryBuffer.size() > 0)
			secondaryBuffer.clear();
		if (ceidBuffer != null && ceidBuffer.size() > 0)
			ceidBuffer.clear();
	}

	/**
	 * 获取PIN口令剩余次数
	 *
	 * @param role
	 *            角色
	 * @param intHolder
	 *            次数
	 * @param control
	 *            控制参数
	 * @return 错误码
	 */
	public long getRetryCount(RoleType role, IntHolder intHolder, int control) {
		// intHolder.count is written only when the card query succeeds; on failure the holder
		// keeps its previous value.
		long result = checkCard();
		if (result != 0L) {
			return result;
		}
		result = checkNotNull(role);
		if (result != 0L)
			return result;
		if ((result = checkNotNull(intHolder)) != 0L)
			return result;

		PinResult pinResult = new PinResult();
		result = card.getPinRetryCount(role, pinResult);
		if (result == 0L) {
			intHolder.count = pinResult.retryNum;
			result = 0L;
		} else {
			return result;
		}

		return result;
	}

	/**
	 * 校验用户PIN码
	 *
	 * @param role
	 *            {@link RoleType}角色
	 * @param pin
	 *            PIN码
	 * @param result
	 *            返回结果
	 * @param control
	 *            控制参数
	 * @return 错误码
	 */
	public long verifyPin(RoleType role, String pin, PinResult result, int control) {
		long ret = checkCard();
		if (ret != 0L) {
			return ret;
		}
		ret = checkString(pin);
		if (ret != 0L) {
			return ret;
		}
		ret = checkRole(role);
		if (ret != 0L) {
			return ret;
		}
		// result is optional here; when given it starts as zero retries and unlocked, so the
		// caller sees fresh values.
		if (null != result) {
			result.retryNum = 0;
			result.isLock = false;
		}
		ret = card.checkPinStatus(false);
		if (ret != 0L) {
			return ret;
		}

		PinResult temp = new PinResult();
		long tmp = card.verifyPin(role, pin, temp);
		if (tmp != 0L) {
			if (null != result) {
				// After a failed check, a locked PIN reports only isLock, leaving retryNum at 0;
				// otherwise the card's remaining retry count is copied.
				if (temp.isLock) {
					result.isLock = true;
				} else {
					result.retryNum = temp.retryNum;
				}
			}
			// Eight random bytes are requested after every attempt, whether it fails or succeeds;
			// their outcome does not change the code returned.
			ArrayList<Byte> data = new ArrayList<Byte>();
			getRandom(RandomLen.TEID_LENGTH_8, data, 0);
			return tmp;
		}

		ArrayList<Byte> data = new ArrayList<Byte>();
		getRandom(RandomLen.TEID_LENGTH_8, data, 0);

		return 0L;
	}

	/**
	 * 修改用户PIN码
	 *
	 * @param role
	 *            {@link RoleType}角色
	 * @param oldPin
	 *            原始PIN码
	 * @param newPin
	 *            新PIN码
	 * @param result
	 *            返回结果
	 * @param control
	 *            控制参数
	 * @return 错误码
	 */
	public long changePin(RoleType role, String oldPin, String newPin, PinResult result, int control) {
		long ret = checkCard();
		if (ret != 0L) {
			return ret;
		}
		ret = checkString(oldPin);
		if (ret != 0L) {
			return ret;
		}
		ret = checkString(newPin);
		if (ret != 0L) {
			return ret;
		}
		// Unlike verifyPin, a result holder is required here because the card fills it directly.
		ret = checkNotNull(result);
		if (ret != 0L) {
			return ret;
		}
		ret = checkRole(role);
		if (ret != 0L) {
			return ret;
		}
		ret = card.checkPinStatus(false);
		if (ret != 0L) {
			return ret;
		}
		result.retryNum = 0;
		result.isLock = false;
		ArrayList<Byte> data = new ArrayList<Byte>();
		ret = card.changePin(role, oldPin, newPin, result);
		if (ret != 0L) {
			getRandom(RandomLen.TEID_LENGTH_8, data, 0);
			return ret;
		}

		getRandom(RandomLen.TEID_LENGTH_8, data, 0);
		return 0L;
	}

	/**
	 * 导入对称密钥
	 *
	 * @param algo
	 *            算法
	 * @param data
	 *            输入密钥
	 * @param publicKey
	 *            非对称公钥
	 * @param type
	 *            密钥类型
	 * @param order
	 *            字节序
	 * @param info
	 *            密钥结构
	 * @param control
	 *            控制参数
	 * @return 错误码
	 */
	public long importSymmetricKey(SymmetricAlg algo, byte[] data, byte[] publicKey, KeyType type, EndianType order, SymmetricKeyInfo info, int control) {
		// Imports a symmetric key either directly, with no public key, or through the key file
		// named by the record whose identifier matches publicKey. On success info gets the
		// algorithm and the value the card returned in timeout, and it is added to symmetricKeys
		// so that encrypt, decrypt and remove can find it.
		Block fileData = new Block();
		IntHolder timeout = new IntHolder();
		ArrayList<Byte> dataList = new ArrayList<Byte>();
		long ret = checkCard();
		if (ret != 0L) {
			return ret;
		}
		ret = card.checkStatus(false);
		if (ret != 0L) {
			return ret;
		}
		ret = checkNotNull(info);
		if (ret != 0L) {
			return ret;
		}
		ret = checkNotNull(data);
		if (ret != 0L) {
			return ret;
		}
		ret = checkNotNull(algo);
		if (ret != 0L) {
			return ret;
		}
		ret = checkNonZero(data.length);
		if (ret != 0L) {
			return ret;
		}

		for (int i = 0; i < data.length; i++) {
			dataList.add(Byte.valueOf(data[i]));
		}
		if (null == publicKey) {
			// With no public key the card receives file 0 and RSA1024 as the wrapping algorithm.
			ret = card.importSymmetricKey(dataList, algo, 0, order, timeout, AsymmetricAlg.TEID_ALG_RSA1024);
			if (ret != 0L)
				return ret;
		} else {
			AsymmetricAlg algType = null;
			short file = -1;
			ret = checkLength(publicKey.length);
			if (ret != 0L) {
				return ret;
			}
			// search publicKey
			ret = loadFileData(fileData);
			if (ret != 0L) {
				return ret;
			}
			int offset = matchKey(publicKey, fileData);
			ret = checkIndex(offset);
			if (ret != 0L) {
				return ret;
			}
			// Exchange keys use the record's lengthB file and encryption algorithm, signing keys
			// its lengthE file and signing algorithm; any other type leaves algType null and fails
			// with 0xE0110007.
			if (KeyType.TEID_KEY_EXCHANGE == type) {
				file = fileData.keyInfos[offset].lengthB;
				algType = fileData.keyInfos[offset].encAlg;
			} else if (KeyType.TEID_SIGN == type) {
				file = fileData.keyInfos[offset].lengthE;
				algType = fileData.keyInfos[offset].signAlg;
			}
			if (null == algType)
				return 0xE0110007L;
			// A zero file value means no key file is assigned to that record yet, reported as
			// 0xE011000D.
			if (0 == file)
				return 0xE011000DL;
			ret = card.importSymmetricKey(dataList, algo, file, order, timeout, algType);
			if (ret != 0L)
				return ret;
		}

		info.algorithm = algo;
		info.timeout = timeout.count;
		symmetricKeys.add(info);
		return ret;
	}

	/**
	 * 读取用户文件
	 *
	 * @param dataId
	 *            数据文件ID
	 * @param lbytes
	 *            结果输出
	 * @param control
	 *            控制参数
	 * @return 错误码
	 */
	public long readUserFile(UserDataFileID dataId, ByteListBuffer lbytes, int control) {
		long result = checkCard();
		if (result != 0L) {
			return result;
		}
		result = card.checkStatus(false);
		if (result != 0L) {
			return result;
		}
		result = checkNotNull(dataId);
		if (result != 0L) {
			return result;
		}
		result = checkNotNull(lbytes);
		if (result != 0L) {
			return result;
		}
		result = checkFileProfile();
		if (result != 0L) {
			return result;
		}
		// getFileId maps the logical ID to a file in the current profile; 0 means the profile has
		// none, giving 0xE011000D.
		int fileId = fileProfile.getFileId(dataId);
		if (0 == fileId) {
			return 0xE011000DL;
		}

		// Reads lbytes.length bytes from offset 0, retrying with length 0 when the status low byte
		// is 0x86, as loadFileData does.
		result = card.readFile(fileId, 0, lbytes.length, lbytes.bytes);
		if (result != 0L && (0xFF & result) == 0x86) {
			result = card.readFile(fileId, 0, 0, lbytes.bytes);
		}
		return result;
	}

	/**
	 * 写入用户文件
	 *
	 * @param dataId
	 *            数据文件ID
	 * @param data
	 *            写入数据
	 * @param control
	 *            控制参数
	 * @return 错误码
	 */
	public long writeUserFile(UserDataFileID dataId, byte[] data, int control) {
		long result = checkCard();
		if (result != 0L) {
			return result;
		}
		result = card.checkStatus(false);
		if (result != 0L) {
			return result;
		}
		result = checkNotNull(dataId);
		if (result != 0L) {
			return result;
		}
		result = checkNotNull(data);
		if (result != 0L) {
			return result;
		}
		result = checkFileProfile();
		if (result != 0L) {
			return result;
		}
		int fileId = fileProfile.getFileId(dataId);
		if (0 == fileId) {
			return 0xE011000DL;
		}

		// The whole array is written from offset 0 of the mapped file.
		result = card.writeFile(fileId, 0, ByteUtil2.toByteList(data), false);
		if (result != 0L)
			return result;

		return result;
	}

	/**
	 * A key counts as registered when it is the same object by equals, or when algorithm and
	 * timeout both match an entry, so a new SymmetricKeyInfo carrying those two values is
	 * accepted. Null info or a null algorithm gives 0xE011000A.
	 */
	long findSymmetricKey(SymmetricKeyInfo keyInfo) {
		if (null != keyInfo && null != keyInfo.algorithm) {
			for (int i = 0; i < symmetricKeys.size(); i++) {
				if (keyInfo.equals(symmetricKeys.get(i)))
					return 0L;
				if (keyInfo.algorithm == symmetricKeys.get(i).algorithm && keyInfo.timeout == symmetricKeys.get(i).timeout)
					return 0L;
			}
		}
		return 0xE011000AL;
	}

	/**
	 * 对称数据加密
	 *
	 * @param info
	 *            密钥结构
	 * @param mode
	 *            模式
	 * @param iv
	 *            向量
	 * @param data
	 *            数据
	 * @param out
	 *            输出
	 * @param control
	 *            控制参数
	 * @return 错误码
	 */
	public long symmetricEncrypt(SymmetricKeyInfo info, SymmetricAlgMode mode, byte[] iv, byte[] data, ArrayList<Byte> out, int control) {
		long result = checkCard();
		if (result != 0L) {
			return result;
		}
		result = card.checkStatus(false);
		if (result != 0L) {
			return result;
		}
		if (null == data || 0 == data.length || null == out) {
			return 0xE0110005L;
		}
		result = findSymmetricKey(info);
		if (result != 0L) {
			return result;
		}
		// Block size is 16 bytes for SSF33 and SMS4 and 8 for the DES family; other algorithms
		// fail with 0xE0110007.
		int blockLength = 16;
		switch (info.algorithm) {
		case TEID_ALG_SSF33: {
			blockLength = 16;
			break;
		}
		case TEID_ALG_SMS4: {
			blockLength = 16;
			break;
		}
		case TEID_ALG_DES:
		case TEID_ALG_TDES:
		case TEID_ALG_TDES_192: {
			blockLength = 8;
			break;
		}
		default:
			return 0xE0110007L;
		}
		// ECB must have no IV and CBC must have one exactly one block long, so SMS4 in CBC with an
		// 8-byte IV is rejected with 0xE0110009; other modes give 0xE011000B.
		switch (mode) {
		case TEID_MODE_ECB: {
			if (null != iv) {
				return 0xE0110009L;
			}
			break;
		}
		case TEID_MODE_CBC: {
			if (null == iv) {
				return 0xE0110009L;
			}
			if (iv.length != blockLength) {
				return 0xE0110009L;
			}
			break;
		}
		default:
			return 0xE011000BL;
		}
		// Subtracting 0x80000000 and keeping 32 bits flips the top bit, so a stored 0x80000001
		// becomes 1; processSymmetric and removeSymmetricKey pass the value unchanged.
		int timeout = (int) (info.timeout - 0x80000000L);
		result = card.symmetricEncrypt(timeout, mode, ByteUtil2.toByteList(iv), info.algorithm, ByteUtil2.toByteList(data), out);
		if (result != 0L) {
			return result;
		}
		return 0L;
	}

	/**
	 * 对称数据处理
	 *
	 * @param info
	 *            密钥结构
	 * @param encData
	 *            处理后的数据
	 * @param control
	 *            控制参数
	 * @return 错误码
	 */
	public long processSymmetric(SymmetricKeyInfo info, ArrayList<Byte> encData, int control) {
		long result = checkCard();
		if (result != 0L) {
			return result;
		}
		result = card.checkStatus(false);
		if (result != 0L) {
			return result;
		}
		result = checkNotNull(info);
		if (result != 0L) {
			return result;
		}
		result = checkNotNull(encData);
		if (result != 0L) {
			return result;
		}
		// Control 0 requires the key to be registered already; any control with bit 0 set instead
		// registers a copy of info's algorithm and timeout first, so later control-0 calls and
		// encrypt or decrypt find it. Nonzero values without bit 0 skip both steps.
		if (0 == control) {
			result = findSymmetricKey(info);
			if (result != 0L) {
				return result;
			}
		} else if ((control & 0x01) > 0) {
			SymmetricKeyInfo v = new SymmetricKeyInfo();
			v.algorithm = info.algorithm;
			v.timeout = info.timeout;
			symmetricKeys.add(v);
		}
		if (info.algorithm == null) {
			result = 0xE0110007L;
		} else {
			// Unlike symmetricEncrypt, the timeout value is passed without flipping its top bit.
			result = card.processSymmetric((int) info.timeout, info.algorithm, encData);
		}
		if (result != 0L) {
			return result;
		}
		return 0L;
	}

	/**
	 * HASH初始化
	 *
	 * @param algo
	 *            算法
	 * @return 错误码
	 */
	public long initHash(HashAlg algo, int control) {
		long result = checkCard();
		if (result != 0L) {
			return result;
		}
		result = checkNotNull(algo);
		if (result != 0L) {
			return result;
		}
		result = card.checkStatus(false);
		if (result != 0L) {
			return result;
		}

		// The control value is passed to the card unchanged as part of the hash setup.
		return card.hashInit(algo, control);
	}

	/**
	 * HASH处理
	 *
	 * @param algo
	 * @param data
	 * @param hash
	 * @param control
	 * @return
	 */
	public long hashList(HashAlg algo, ArrayList<Byte> data, BytesHolder hash, int control) {
		long result = checkCard();
		if (result != 0L) {
			return result;
		}
		result = card.checkStatus(false);
		if (result != 0L) {
			return result;
		}
		result = checkNotNull(hash);
		if (result != 0L) {
			return result;
		}
		// Input data goes to the card as given; hash receives the digest.
		result = card.hashData(algo, control, data, hash);
		if (result != 0L)
			return result;

		return 0L;
	}

	/**
	 * HASH 更新
	 *
	 * @param algo
	 * @param data
	 * @return
	 */
	public long updateHash(HashAlg algo, byte[] data) {
		// Arguments are checked before the card here, so a bad argument is reported even with no
		// card.
		long result = checkNotNull(algo);
		if (result != 0L) {
			return result;
		}
		result = checkNotNull(data);
		if (result != 0L) {
			return result;
		}
		result = checkCard();
		if (result != 0L) {
			return result;
		}
		return card.hashUpdate(algo, data);
	}

	/**
	 * Hash
	 *
	 * @param algo
	 * @param data
	 * @param hash
	 * @return
	 */
	public long hash(HashAlg algo, byte[] data, BytesHolder hash) {
		long result = checkNotNull(algo);
		if (result != 0L) {
			return result;
		}
		result = checkNotNull(data);
		if (result != 0L) {
			return result;
		}
		result = checkNotNull(hash);
		if (result != 0L) {
			return result;
		}
		result = checkCard();
		if (result != 0L) {
			return result;
		}
		// One-shot digest; nothing is held in this session between calls.
		return card.hash(algo, data, hash);
	}

	/**
	 * 获取随机数
	 *
	 * @return
	 */
	public long getRandom(RandomLen len, ArrayList<Byte> out, int control) {
		long result = checkCard();
		if (result != 0L) {
			return result;
		}
		result = checkSessionInfo();
		if (result != 0L) {
			return result;
		}
		result = checkNotNull(len);
		if (result != 0L)
			return result;
		result = checkNotNull(out);
		if (result != 0L) {
			return result;
		}
		result = card.checkStatus(false);
		if (result != 0L) {
			return result;
		}

		// With a version prefix of two, the session's algorithm code fixes the length: "00"
		// accepts only 8 bytes and "01" only 16, any other mismatch giving 0xE0110052, while other
		// codes keep 8 whatever was asked; without that prefix the requested length is used as is.
		int length = RandomLen.TEID_LENGTH_8.getValue();
		if (sessionInfo.version.isPrefixTwo()) {
			if (sessionInfo.algorithm.getValue().equals("00")) {
				if (len == RandomLen.TEID_LENGTH_8) {
					length = RandomLen.TEID_LENGTH_8.getValue();
				} else {
					return 0xE0110052L;
				}
			} else if (sessionInfo.algorithm.getValue().equals("01")) {
				if (len == RandomLen.TEID_LENGTH_16) {
					length = RandomLen.TEID_LENGTH_16.getValue();
				} else {
					return 0xE0110052L;
				}
			}
		} else {
			length = len.getValue();
		}

		result = card.getRandom(length, out);
		if (result != 0L) {
			return result;
		}

		return 0L;
	}

	/**
	 * 获取指令状态
	 */
	public long getCommandState(CommandState state) {
		// Needs the reader and a cached state; the caller's object is reset and then overwritten
		// with the cached fields.
		long result = checkReader();
		if (result != 0L) {
			return result;
		}
		result = checkNotNull(state);
		if (result != 0L) {
			return result;
		}
		result = checkCommandState();
		if (result != 0L) {
			return result;
		}

		state.reset();
		this.copyCommandState(state);
		return 0L;
	}

	/**
	 * With cached info, fields are copied only when its version has prefix two; otherwise 0 is
	 * returned and info is unchanged. Without a cache the card fills the caller's object directly,
	 * and the result is not cached.
	 */
	public long getSessionInfo(SessionInfo info) {
		long result = checkCard();
		if (result != 0L) {
			return result;
		}
		result = checkNotNull(info);
		if (result != 0L) {
			return result;
		}
		if (null != sessionInfo) {
			if (sessionInfo.version.isPrefixTwo()) {
				// Version, algorithm and mode are rebuilt as new objects, while owner, serial and
				// name are assigned as the same values.
				info.version = new ParsedTag(sessionInfo.version.toString());
				info.algorithm = new TypeCode(sessionInfo.algorithm.getValue());
				info.mode = new StatusHolder(sessionInfo.mode.getStatus());
				info.owner = sessionInfo.owner;
				info.serial = sessionInfo.serial;
				info.name = sessionInfo.name;
			}
			return result;
		}
		result = card.readSessionInfo(info);
		return result;
	}

	/**
	 * 获取状态标记
	 */
	public long getStatusFlag(FlagHolder flag) {
		long result = checkReader();
		if (result != 0L) {
			return result;
		}
		result = checkNotNull(flag);
		if (result != 0L) {
			return result;
		}
		// A cached answer is returned without touching the card until close clears the cache.
		if (hasStatus) {
			flag.enabled = lastStatus;
			return result;
		}
		lastStatus = false;
		flag.enabled = lastStatus;
		result = checkCard();
		if (result != 0L)
			return result;

		result = card.checkStatus(false);
		if (result != 0L) {
			// Status failures whose low 16 bits are 1 or 34, or whose bits above 16 equal 0xE015
			// (as in 0xE0150022), are returned as errors; any other failure is cached as not ready
			// and reported as success with the flag false.
			long code = 0xFFFFL & result;
			if (1L == code || 34L == code || 0xE0150000L == (~0xFFFFL & result)) {
				return result;
			}

			flag.enabled = false;
			lastStatus = false;
			hasStatus = true;
			return 0L;
		}

		// The load order is fixed because selectProfile reads the mark that loadCommandState
		// stores and loadProfileState needs the chosen profile; a failure here returns without
		// caching, so the next call retries.
		result = loadCommandState();
		if (result != 0L) {
			return result;
		}
		result = selectProfile();
		if (result != 0L) {
			return result;
		}

		result = loadProfileState();
		if (result != 0L) {
			return result;
		}

		result = loadSessionInfo();
		if (result != 0L) {
			return result;
		}

		// The card is handed the loaded session info before the ready state is cached as true.
		card.setCallback(sessionInfo);
		flag.enabled = true;
		lastStatus = true;
		hasStatus = true;
		return 0L;
	}

	/**
	 * 获取长度范围信息
	 */
	public long getLongRange(LongPair range, int control) {
		long result = checkCard();
		if (result != 0L) {
			return result;
		}
		result = checkNotNull(range);
		if (result != 0L) {
			return result;
		}
		// The range is reset first, so on a failed read the caller sees reset values.
		range.reset();
		result = card.readRange(range);
		if (result != 0L) {
			return result;
		}
		return result;
	}

	/**
	 * 获取数据
	 *
	 * @param data
	 * @return
	 */
	public long fetchData(ArrayList<Byte> data, int control) {
		long ret = checkCard();
		if (ret != 0L) {
			return ret;
		}
		ret = card.checkStatus(false);
		if (ret != 0L) {
			return ret;
		}
		ret = checkNotNull(data);
		if (ret != 0L) {
			return ret;
		}
		// The control value is forwarded to the card with the output list.
		ret = card.fetchData(data, control);
		if (ret != 0L) {
			return ret;
		}
		return ret;
	}

	/**
	 * 签名
	 *
	 * @param inData
	 *            输入
	 * @param outData
	 *            输出
	 */
	public long signData(ArrayList<Byte> inData, ArrayList<Byte> outData, int control) {
		// The signing identifier is chosen from the cached command state's cursor and mark, then
		// the data is padded and processed as a signing key through asymmetricEncrypt; control is
		// not forwarded.
		CommandState state = commandState;
		byte[] guid = getFileGuid(state.cursor, state.mark);
		return asymmetricEncrypt(guid, true, KeyType.TEID_SIGN, inData, outData, 0);
	}

	/**
	 * 解析卡片信息
	 *
	 */
	public long parseSessionInfo(byte[] selectResponse) {
		// Creates session info if absent and lets the card parse the select response into it; open
		// calls this with the reader's response.
		if (null == sessionInfo) {
			sessionInfo = new SessionInfo();
		}
		return card.parseCardInfo(selectResponse, sessionInfo);
	}

	/**
	 * 设置密钥信息
	 *
	 * @param guid
	 *            长度不超过40
	 * @param keyType
	 *            交换或签名
	 * @param algo
	 *            算法
	 * @return
	 */
	public long setKeyInfo(byte[] guid, KeyType keyType, AsymmetricAlg algo, int control) {
		// Makes sure the record matching guid has a key file and a second file for the given key
		// type, allocating free slots with findKeySlot where the stored value is 0. Exchange keys
		// use encAlg, lengthC and lengthB, signing keys use signAlg, lengthF and lengthE.
		long result;
		Block table = new Block();
		AsymmetricAlg algInTable = null;
		short certLength = 0;
		short exchLength = 0;
		Lengths keyLength = new Lengths();
		Offsets certFileId = new Offsets();
		result = checkCard();
		if (result != 0L)
			return result;

		result = card.checkStatus(false);
		if (result != 0L)
			return result;

		result = checkNotNull(guid);
		if (result != 0L)
			return result;
		result = checkLength(guid.length);
		if (result != 0L)
			return result;
		result = checkKeyType(keyType);
		if (result != 0L)
			return result;
		result = checkAlgType(algo, keyType);
		if (result != 0L)
			return result;

		result = loadFileData(table);
		if (result != 0L)
			return result;

		int index = matchKey(guid, table);
		result = checkIndex(index);
		if (result != 0L)
			return result;

		if (keyType == KeyType.TEID_KEY_EXCHANGE) {
			algInTable = table.keyInfos[index].encAlg;
			certLength = table.keyInfos[index].lengthC;
			exchLength = table.keyInfos[index].lengthB;
			result = checkNotNull(table.keyInfos[index].encAlg);
			if (result != 0L)
				return result;
			result = checkNotNull(table.keyInfos[index].lengthC);
			if (result != 0L)
				return result;
			result = checkNotNull(table.keyInfos[index].lengthB);
			if (result != 0L)
				return result;
		} else if (keyType == KeyType.TEID_SIGN) {
			algInTable = table.keyInfos[index].signAlg;
			certLength = table.keyInfos[index].lengthF;
			exchLength = table.keyInfos[index].lengthE;
			result = checkNotNull(table.keyInfos[index].signAlg);
			if (result != 0L)
				return result;
			result = checkNotNull(table.keyInfos[index].lengthF);
			if (result != 0L)
				return result;
			result = checkNotNull(table.keyInfos[index].lengthE);
			if (result != 0L)
				return result;
		}

		keyLength.length = certLength;
		certFileId.offset = exchLength;
		boolean needWriteFlags = false;
		boolean needWriteOffset = false;

		// Each kind of file is allocated separately; for example a record with lengthC 0 and
		// lengthB already set gets only a new key file, and only its occupancy bit is set.
		if (0 == keyLength.length) {
			needWriteFlags = true;
			result = findKeySlot(algo, table, keyLength, null, null);
			if (result != 0L)
				return result;
		}

		if (0 == certFileId.offset) {
			needWriteOffset = true;
			result = findKeySlot(algo, table, null, certFileId, null);
			if (result != 0L)
				return result;
		}

		// The table is also rewritten when the stored algorithm differs from the requested one,
		// even if no file was allocated.
		boolean needWriteTable = algInTable != algo;
		if (needWriteFlags) {
			result = setFileFlag(table, keyLength.length, true);
			if (result != 0L)
				return result;
		}

		if (needWriteOffset) {
			result = setFileFlag(table, certFileId.offset, true);
			if (result != 0L)
				return result;
		}

		if (keyType == KeyType.TEID_KEY_EXCHANGE) {
			table.keyInfos[index].encAlg = algo;
			table.keyInfos[index].lengthC = (short) keyLength.length;
			table.keyInfos[index].lengthB = (short) certFileId.offset;
		} else if (keyType == KeyType.TEID_SIGN) {
			table.keyInfos[index].signAlg = algo;
			table.keyInfos[index].lengthF = (short) keyLength.length;
			table.keyInfos[index].lengthE = (short) certFileId.offset;
		}
		// Nothing is written to the card unless an allocation or algorithm change happened, so a
		// repeat call with the same values only reads.
		if (needWriteFlags || needWriteOffset || needWriteTable) {
			result = writeFileData(table);
			if (result != 0L) {
				return result;
			}
		}
		return 0L;

	}

	/**
	 * 导出密钥对
	 *
	 * @param guid
	 * @param keyType
	 * @param keyData
	 * @return
	 */
	public long exportKeyPair(byte[] guid, KeyType keyType, CardBuffers keyData, int control) {
		long result;
		Block table = new Block();
		long matchId;
		short keyLength;
		AsymmetricAlg algorithm;
		result = checkCard();
		if (result != 0L)
			return result;

		result = card.checkStatus(false);
		if (result != 0L)
			return result;

		result = checkNotNull(guid);
		if (result != 0L)
			return result;

		result = checkNotNull(keyData);
		if (result != 0L)
			return result;

		// keyData is reset before the remaining checks, so it is cleared even if a later check
		// fails.
		keyData.reset();
		result = checkLength(guid.length);
		if (result != 0L)
			return result;

		result = checkKeyType(keyType);
		if (result != 0L)
			return result;

		result = loadFileData(table);
		if (result != 0L)
			return result;

		matchId = matchKey(guid, table);
		result = checkIndex(matchId);
		if (result != 0L)
			return result;

		if (keyType == KeyType.TEID_KEY_EXCHANGE) {
			keyLength = table.keyInfos[(int) matchId].lengthC;
			algorithm = table.keyInfos[(int) matchId].encAlg;
		} else if (keyType == KeyType.TEID_SIGN) {
			keyLength = table.keyInfos[(int) matchId].lengthF;
			algorithm = table.keyInfos[(int) matchId].signAlg;
		} else {
			keyLength = -1;
			algorithm = null;
		}

		// The key file is lengthC for exchange and lengthF for signing; 0 means no key is stored,
		// giving 0xE011000D.
		if (0 == keyLength) {
			return 0xE011000DL;
		}
		ArrayList<Byte> passphrase = new ArrayList<Byte>();
		result = card.exportKeyPair(algorithm, keyLength, keyData, 0, null, null, null, passphrase);
		if (result != 0L)
			return result;

		// keyData.algorithm is set from the table only after the card export succeeds.
		keyData.algorithm = algorithm;
		return 0L;
	}

	/**
	 * 导入密钥对
	 *
	 * @param guid
	 * @param keyType
	 * @param keyData
	 * @param doImport
	 * @param data
	 * @return
	 */
	public long importKey(byte[] guid, KeyType keyType, CardBuffers keyData, boolean doImport, byte[] data) {
		long result;
		Block table = new Block();
		Lengths keyLength = new Lengths();
		long matchId;
		AsymmetricAlg algo;
		result = checkCard();
		if (result != 0L)
			return result;

		result = card.checkStatus(false);
		if (result != 0L)
			return result;

		// With no guid, the key pair goes straight to file 0 and the key table is neither read nor
		// changed.
		if (null == guid) {
			result = card.importKeyPair(0, keyData, doImport, ByteUtil2.toByteList(data));
			if (result != 0L)
				return result;
			return result;
		}
		result = checkLength(guid.length);
		if (result != 0L)
			return result;

		result = loadFileData(table);
		if (result != 0L)
			return result;

		result = checkKeyType(keyType);
		if (result != 0L)
			return result;

		matchId = matchKey(guid, table);
		result = checkIndex(matchId);
		if (result != 0L)
			return result;

		if (keyType == KeyType.TEID_KEY_EXCHANGE) {
			keyLength.length = table.keyInfos[(int) matchId].lengthC;
			algo = table.keyInfos[(int) matchId].encAlg;
		} else if (keyType == KeyType.TEID_SIGN) {
			keyLength.length = table.keyInfos[(int) matchId].lengthF;
			algo = table.keyInfos[(int) matchId].signAlg;
		} else {
			algo = null;
		}
		// The algorithm checked here is the one stored in the record, not keyData's, so an SM2
		// record is only accepted for signing keys.
		result = checkAlgType(algo, keyType);
		if (result != 0L)
			return result;

		boolean needWriteTable = false;
		boolean needWriteFlags = false;

		if (0 == keyLength.length) {
			needWriteFlags = true;
			// A free slot is chosen by the record's stored algorithm, and any allocation failure
			// is reported as 0xE011000D.
			result = findKeySlot(algo, table, keyLength, null, null);
			if (result != 0L) {
				return 0xE011000DL;
			}
		}

		// The table is rewritten when the imported key's algorithm differs from the stored one or
		// a new file was allocated.
		needWriteTable = (algo != keyData.algorithm);
		result = card.importKeyPair(keyLength.length, keyData, doImport, ByteUtil2.toByteList(data));
		if (result != 0L) {
			return result;
		}

		// Setting the occupancy bit again for an already assigned file changes nothing, so this
		// runs whether or not the file was new.
		result = setFileFlag(table, keyLength.length, true);
		if (result != 0L) {
			return result;
		}

		if (keyType == KeyType.TEID_KEY_EXCHANGE) {
			table.keyInfos[(int) matchId].encAlg = keyData.algorithm;
			table.keyInfos[(int) matchId].lengthC = (short) keyLength.length;
		} else if (keyType == KeyType.TEID_SIGN) {
			table.keyInfos[(int) matchId].signAlg = keyData.algorithm;
			table.keyInfos[(int) matchId].lengthF = (short) keyLength.length;
		}
		if (needWriteFlags || needWriteTable) {
			result = writeFileData(table);
			if (result != 0L) {
				return result;
			}
		}
		return 0L;
	}

	/**
	 * 读取密钥数据
	 *
	 * @param keyGuid
	 * @param keyType
	 * @param data
	 * @return
	 */
	public long readKeyData(byte[] keyGuid, KeyType keyType, ArrayList<Byte> data, int control) {
		// Reads the stored key object from the record's lengthA file (exchange) or lengthD file
		// (signing) in two steps: an 8-byte header read that yields the total size, then a full
		// read of that many bytes into data.
		long result;
		Block headerFileContent = new Block();
		int fileId = 0;
		ArrayList<Byte> header = new ArrayList<Byte>();

		result = checkCard();
		if (result != 0L)
			return result;

		result = card.checkStatus(false);
		if (result != 0L)
			return result;

		result = checkNotNull(keyGuid);
		if (result != 0L)
			return result;

		result = checkLength(keyGuid.length);
		if (result != 0L)
			return result;

		result = checkKeyType(keyType);
		if (result != 0L)
			return result;

		result = loadFileData(headerFileContent);
		if (result != 0L)
			return result;

		int matchId = matchKey(keyGuid, headerFileContent);
		result = checkIndex(matchId);
		if (result != 0L)
			return result;

		int offset = 0;
		int length = 0;
		if (KeyType.TEID_KEY_EXCHANGE == keyType) {
			fileId = headerFileContent.keyInfos[matchId].lengthA;
		} else if (KeyType.TEID_SIGN == keyType) {
			fileId = headerFileContent.keyInfos[matchId].lengthD;
		}

		if (0 == fileId) {
			result = 0xE011000DL;
		} else {
			result = card.readFile(fileId, offset, 8, header);
			if (result != 0L && (0xFF & result) == 0x86) {
				result = card.readFile(fileId, offset, 0, header);
			}
		}

		if (result != 0L) {
			return result;
		} else {
			// 按长度字段计算数据总长度
			int result_high = 0;
			// Byte 1 is a length field: below 0x80 it is the content length itself, so the total
			// is 2 + that value; otherwise its low seven bits give n, the count of big-endian
			// length bytes that follow.
			if ((header.get(offset + 1) & 0x80) != 0x00) {

				int lengthBytes = header.get(offset + 1) & 0x7F;
				if (lengthBytes < 0) {
					lengthBytes += 0x100;
				}
				// More than eight length bytes give a total of 0, which checkNonZero then rejects.
				if (lengthBytes <= 8) {
					result_high = 2 + lengthBytes;
					for (int i = 0; i < lengthBytes; i++) {
						int value = header.get(offset + 2 + i);
						// List bytes are signed, so adding 0x100 restores the unsigned value; for
						// header 30 82 01 0A, n is 2 and the total is 2 + 2 + 0x010A = 270.
						if (value < 0) {
							value += 0x100;
						}
						result_high += value << ((lengthBytes - i - 1) * 8);
					}
				} else {
					result_high = 0;
				}
			} else {
				result_high = 2 + header.get(offset + 1);
			}
			length = result_high;
		}

		result = checkNonZero(length);
		if (result != 0L) {
			return result;
		}

		// The second read starts at offset 0 again and takes the whole object, header included.
		result = card.readFile(fileId, offset + 0, length, data);
		if (result != 0L && (0xFF & result) == 0x86) {
			result = card.readFile(fileId, offset + 0, 0, data);
		}

		if (result != 0L) {
			return result;
		}
		return result;
	}

	/**
	 * 获取密钥信息(周期 算法)
	 *
	 * @param guid
	 * @param info
	 * @return
	 */
	public long getKeyInfo(byte[] guid, KeyInfo info, int control) {
		long ret;
		ret = checkCard();
		if (ret != 0L) {
			return ret;
		}

		ret = checkNotNull(info);
		if (ret != 0L) {
			return ret;
		}

		ret = checkNotNull(guid);
		if (ret != 0L) {
			return ret;
		}

		ret = checkLength(guid.length);
		if (ret != 0L) {
			return ret;
		}

		ret = card.checkStatus(false);
		if (ret != 0L)
			return ret;

		Block table = new Block();
		ret = loadFileData(table);
		if (ret != 0L) {
			return ret;
		}
		int index = matchKey(guid, table);
		ret = checkIndex(index);
		if (ret != 0L) {
			return ret;
		}
		// Both algorithms and the validity come from the single record matching guid.
		info.keyAlgorithm = table.keyInfos[index].encAlg;
		info.signAlgorithm = table.keyInfos[index].signAlg;
		info.expiry = table.keyInfos[index].validity;
		return ret;
	}

	/**
	 * 发送指令
	 *
	 * @param command
	 *            指令
	 * @param response
	 *            响应结果
	 * @param status
	 *            状态码
	 * @return 错误码
	 */
	public long transmit(byte[] command, BytesHolder response, BytesHolder status, int control) {
		// Sends a raw command through the reader without the card layer. A transport failure is
		// returned as is; otherwise any status word other than 0x9000 becomes 0xE0100000 OR the
		// status, so 0x6A82 is returned as 0xE0106A82.
		long result;

		result = checkReader();
		if (result != 0L)
			return result;
		if (null == command || 0 == command.length) {
			return 0xE0110005L;
		}

		Apdu comm2 = new Apdu(command.length);
		comm2.setDataBytes(command);
		result = cardReader.sendApdu(comm2.getData(), response, status);
		if (0L == result) {
			int st = ByteUtil2.bytesToInt(status.data);
			if (st != 0x9000) {
				result = 0xE0100000L | st;
			}
		}
		return result;
	}

	/**
	 * 非对称加密
	 *
	 * @param guid
	 * @param padding
	 * @param keyType
	 * @param in
	 * @param out
	 * @param control
	 * @return
	 */
	public long asymmetricEncrypt(byte[] guid, boolean padding, KeyType keyType, ArrayList<Byte> in, ArrayList<Byte> out, int control) {
		// Finds the record matching guid, takes lengthB and encAlg for exchange keys or lengthE
		// and signAlg for signing keys, optionally pads the input, lets the card process it,
		// optionally strips padding from the result and appends it to out.
		long result;
		AsymmetricAlg algo = AsymmetricAlg.TEID_ALG_RSA1024;
		Block table = new Block();

		result = checkCard();
		if (result != 0L)
			return result;

		result = card.checkStatus(false);
		if (result != 0L)
			return result;

		result = checkNotNull(in);
		if (result != 0L)
			return result;

		result = checkNotNull(out);
		if (result != 0L)
			return result;

		result = checkLength(guid.length);
		if (result != 0L)
			return result;

		result = checkKeyType(keyType);
		if (result != 0L)
			return result;

		result = loadFileData(table);
		if (result != 0L)
			return result;

		int keyid = matchKey(guid, table);
		AsymmetricAlg guid1 = null;
		result = checkIndex(keyid);
		if (result != 0L)
			return result;

		short fileId = 0;
		if (KeyType.TEID_KEY_EXCHANGE == keyType) {
			fileId = table.keyInfos[keyid].lengthB;
			guid1 = table.keyInfos[keyid].encAlg;
		} else if (KeyType.TEID_SIGN == keyType) {
			fileId = table.keyInfos[keyid].lengthE;
			guid1 = table.keyInfos[keyid].signAlg;
		} else {
			guid1 = algo;
		}

		if (null == guid1) {
			return 0xE0110011L;
		}
		result = checkAlgType(guid1, keyType);
		if (result != 0L)
			return result;

		int keyLength = keyLength(guid1);
		boolean isRsa = guid1 == AsymmetricAlg.TEID_ALG_RSA1024 || guid1 == AsymmetricAlg.TEID_ALG_RSA1280 || guid1 == AsymmetricAlg.TEID_ALG_RSA2048;
		byte[] inBytes;
		// RSA input shorter than the key block is padded with block type 1 to the full block; a
		// 32-byte input for RSA2048 becomes 256 bytes with 221 FF filler bytes.
		if (isRsa && padding && in.size() < keyLength) {
			ArrayList<Byte> passphrase = new ArrayList<Byte>();
			result = pad(ByteUtil2.toByteArray(in), keyLength, PaddingType.TEID_PADDING_TYPE_1, passphrase);
			if (result != 0L) {
				return result;
			}
			inBytes = ByteUtil2.toByteArray(passphrase);
		} else {
			inBytes = ByteUtil2.toByteArray(in);
		}

		ArrayList<Byte> out1 = new ArrayList<Byte>();
		result = card.asymmetricEncrypt(guid1, fileId, ByteUtil2.toByteList(inBytes), out1);
		if (result != 0L) {
			return result;
		}

		byte[] result1;
		// Only when padding is off and the input filled the whole key block is the card output
		// treated as padded with block type 2 and stripped.
		if (isRsa && !padding && in.size() == keyLength) {
			ArrayList<Byte> passphrase = new ArrayList<Byte>();
			result = unpad(ByteUtil2.toByteArray(out1), keyLength, PaddingType.TEID_PADDING_TYPE_2, passphrase);
			if (result != 0L) {
				return result;
			}
			result1 = ByteUtil2.toByteArray(passphrase);
		} else {
			result1 = ByteUtil2.toByteArray(out1);
		}

		for (int i = 0; i < result1.length; i++) {
			out.add(Byte.valueOf(result1[i]));
		}
		return result;
	}

	/**
	 * 获取非对称算法公钥(签名密钥)
	 */
	public long exportPublicKey(byte[] keyGuid, byte[] caRootGuid, CardBuffers keydata, HashAlg hashalgo, ExportPublicKeyType type, ArrayList<Byte> pubkey, int control) {
		long result;
		result = checkCard();
		if (result != 0L)
			return result;

		result = card.checkStatus(false);
		if (result != 0L)
			return result;

		// Both identifiers and pubkey are required, and each identifier must be 1 to 40 bytes; a
		// missing one gives 0xE0110005 and an overlong one 0xE0110006.
		if (null != caRootGuid && caRootGuid.length > 0 && null != keyGuid && keyGuid.length > 0 && null != pubkey) {
			if (caRootGuid.length > 40 || keyGuid.length > 40) {
				return 0xE0110006L;
			}
		} else {
			return 0xE0110005L;
		}

		Block table = new Block();
		result = loadFileData(table);
		if (result != 0L)
			return result;
		int keyid = matchKey(keyGuid, table);

		if (keyid == -1) {
			return 0xE0110013L;
		}

		// Types other than RANDOM_HASH also need the CA root record, whose signing file lengthE
		// and signing algorithm go to the card with the key's lengthF file and algorithm.
		if (type != ExportPublicKeyType.TEID_EXPORT_PUBLIC_KEY_RANDOM_HASH) {
			int caid = matchKey(caRootGuid, table);
			if (caid == -1) {
				return 0xE0110013L;
			}
			if (keyid != -1 && caid != -1) {
				result = card.exportPublicKey(table.keyInfos[keyid].signAlg, table.keyInfos[keyid].lengthF, keydata, table.keyInfos[caid].lengthE, table.keyInfos[caid].signAlg, type, hashalgo, pubkey);
				if (result != 0L) {
					return result;
				}
			} else {
				return 0xE0110013L;
			}
		} else {
			if (keyid != -1) {
				// RANDOM_HASH needs no CA record, so file 0 and RSA1280 are passed in its place.
				result = card.exportPublicKey(table.keyInfos[keyid].signAlg, table.keyInfos[keyid].lengthF, keydata, 0, AsymmetricAlg.TEID_ALG_RSA1280, type, hashalgo, pubkey);
				if (result != 0L) {
					return result;
				}
			} else {
				return 0xE0110013L;
			}
		}
		return result;
	}

	/**
	 * 摘要密钥
	 *
	 * @param caRootGuid
	 * @param externalGuid
	 * @param keyGuid
	 * @param hash
	 * @param pubkey
	 * @param control
	 * @return
	 */
	public long digestKeys(byte[] caRootGuid, byte[] externalGuid, byte[] keyGuid, HashAlg hash, ArrayList<Byte> pubkey, int control) {
		// Finds three records, the CA root, the external key and the master key, by their
		// identifiers and passes six of their file values with the master key's signing algorithm
		// and the hash to the card.
		long result;
		Block table = new Block();
		result = checkCard();
		if (result != 0L)
			return result;

		result = card.checkStatus(false);
		if (result != 0L)
			return result;

		if (null != caRootGuid && null != externalGuid && null != keyGuid && pubkey != null) {
			if (0 == caRootGuid.length || caRootGuid.length > 40 || 0 == externalGuid.length || externalGuid.length > 40 || 0 == keyGuid.length || keyGuid.length > 40) {
				return 0xE0110006L;
			}
		} else {
			return 0xE0110005L;
		}

		result = loadFileData(table);
		if (result != 0L)
			return result;

		int rootid = matchKey(caRootGuid, table);
		int keyid = matchKey(externalGuid, table);
		int masterkeyid = matchKey(keyGuid, table);
		if (masterkeyid == -1 || keyid == -1 || rootid == -1) {
			return 0xE0110013L;
		}

		short exchLen = table.keyInfos[rootid].lengthF;
		short exchFlen = table.keyInfos[rootid].lengthE;
		short masterFlen = table.keyInfos[masterkeyid].lengthF;
		short newExchLen = table.keyInfos[keyid].lengthE;
		short consumerExchFlen = table.keyInfos[keyid].lengthF;
		short consumerExchLen = table.keyInfos[keyid].lengthD;

		// All six file values must be nonzero, meaning every referenced key file is assigned;
		// otherwise 0xE011000D is returned before contacting the card.
		if (exchLen == 0 || exchFlen == 0 || masterFlen == 0 || newExchLen == 0 || consumerExchFlen == 0 || consumerExchLen == 0) {
			return 0xE011000DL;
		}

		result = card.digestKeys(exchFlen, exchLen, masterFlen, table.keyInfos[masterkeyid].signAlg, newExchLen, consumerExchFlen, consumerExchLen, hash, pubkey);
		if (result != 0L) {
			return result;
		}
		return result;
	}

	/**
	 * 读取密钥表
	 */
	public long readKeyTable(byte[][] keyTable, int control) {
		long result;
		result = checkCard();
		if (result != 0L)
			return result;

		result = checkNotNull(keyTable);
		if (result != 0L)
			return result;

		result = card.checkStatus(false);
		if (result != 0L)
			return result;

		Block table = new Block();
		result = loadFileData(table);
		if (result != 0L) {
			return result;
		}

		// Copies the first 0x28 (40) identifier bytes of records 0 to 7 into keyTable rows; any
		// row or record too short stops with 0xE011001C, leaving rows already copied in place.
		for (int i = 0; i < 8; i++) {
			int j = 0;
			try {
				for (; j < 0x28; j++) {
					keyTable[i][j] = table.keyInfos[i].data[j];
				}
			} catch (ArrayIndexOutOfBoundsException e) {
				return 0xE011001CL;
			}
		}
		return 0L;
	}

	/**
	 * Picks an identifier from the algorithm type in fileNum and, for SM2, from the file-system
	 * mark: default and RSA types always use the first string, SM2 uses the first on TEID_FS_101
	 * and the second on TEID_FS_103; anything else gives null. The string's bytes come from
	 * String.getBytes with the platform default charset.
	 */
	byte[] getFileGuid(short fileNum, short fileStruct) {
		String guid = null;
		if ((fileNum == UserAsymmetricAlgType.TEID_USER_ASYM_ALG_DEFAULT.getValue()) || (fileNum == UserAsymmetricAlgType.TEID_USER_ASYM_ALG_RSA.getValue())) {
			guid = "{4A7A26B1-ABA5-48ef-8B6A-24A4BA42E787}";
		} else if (fileNum == UserAsymmetricAlgType.TEID_USER_ASYM_ALG_SM2.getValue()) {
			if (fileStruct == FileSystem.TEID_FS_101.getValue()) {
				guid = "{4A7A26B1-ABA5-48ef-8B6A-24A4BA42E787}";
			} else if (fileStruct == FileSystem.TEID_FS_103.getValue()) {
				guid = "{A677D82B-35F5-4094-BC41-883EC0F67D79}";
			} else {
				return null;
			}
		} else {
			return null;
		}
		return guid.getBytes();
	}

	/**
	 * 关闭读卡器
	 */
	public long close(int control) {
		// The status cache and session info are cleared before the reader check, so they are reset
		// even when close fails early.
		lastStatus = false;
		hasStatus = false;
		sessionInfo = null;
		long ret = checkReader();
		if (ret != 0L) {
			return ret;
		}
		if (this.symmetricKeys.size() > 0) {
			if (cardReader.openDevice() == 0L) {
				// At most five removals are tried, each on the current first entry; a failed
				// removal leaves that entry first, so later turns retry the same key.
				for (int i = 0; i < 5 && this.symmetricKeys.size() > 0; ++i) {
					removeSymmetricKey(this.symmetricKeys.get(0));
				}
			}
		}
		// If the device fails to close, fileProfile and commandState stay loaded and opened is not
		// changed.
		ret = cardReader.closeDevice();
		if (ret != 0L) {
			return ret;
		}
		fileProfile = null;
		commandState = null;
		opened = false;
		return 0L;
	}

	/**
	 * 删除对称密钥
	 *
	 * @param info
	 * @return
	 */
	public long removeSymmetricKey(SymmetricKeyInfo info) {
		long result;
		IntHolder timeout = new IntHolder();
		result = checkCard();
		if (result != 0L) {
			return result;
		}
		result = card.checkStatus(false);
		if (result != 0L) {
			return result;
		}
		result = findSymmetricKey(info);
		if (result != 0L) {
			return result;
		}
		// The key is removed by sending an empty key with algorithm TEID_ALG_0XFF under the stored
		// timeout value through the import command.
		timeout.count = (int) info.timeout;
		ArrayList<Byte> passphrase = new ArrayList<Byte>();
		result = card.importSymmetricKey(passphrase, SymmetricAlg.TEID_ALG_0XFF, 0, EndianType.TEID_LITTLE_ORDER, timeout, AsymmetricAlg.TEID_ALG_RSA1024);
		if (result != 0L) {
			return result;
		}
		// ArrayList.remove matches by equals, so the list entry must be equal to info to be
		// dropped.
		symmetricKeys.remove(info);
		return result;
	}

	/**
	 * 对称数据解密
	 *
	 * @param info
	 *            密钥结构
	 * @param mode
	 *            模式
	 * @param iv
	 *            向量
	 * @param data
	 *            数据
	 * @param out
	 *            输出
	 * @param control
	 *            控制参数
	 * @return
	 */
	public long symmetricDecrypt(SymmetricKeyInfo info, SymmetricAlgMode mode, byte[] iv, byte[] data, ArrayList<Byte> out, int control) {
		// Same checks and block sizes as symmetricEncrypt, including the top-bit flip of the
		// timeout value before calling the card.
		long result = checkCard();
		if (result != 0L) {
			return result;
		}
		result = card.checkStatus(false);
		if (result != 0L) {
			return result;
		}
		if (null == data || 0 == data.length || null == out) {
			return 0xE0110005L;
		}
		result = findSymmetricKey(info);
		if (result != 0L) {
			return result;
		}
		int blockLength = 16;
		switch (info.algorithm) {
		case TEID_ALG_SSF33: {
			blockLength = 16;
			break;
		}
		case TEID_ALG_SMS4: {
			blockLength = 16;
			break;
		}
		case TEID_ALG_DES:
		case TEID_ALG_TDES:
		case TEID_ALG_TDES_192: {
			blockLength = 8;
			break;
		}
		default:
			return 0xE0110007L;
		}
		switch (mode) {
		case TEID_MODE_ECB: {
			if (null != iv) {
				return 0xE0110009L;
			}
			break;
		}
		case TEID_MODE_CBC: {
			if (null == iv) {
				return 0xE0110009L;
			}
			if (iv.length != blockLength) {
				return 0xE0110009L;
			}
			break;
		}
		default:
			return 0xE011000BL;
		}
		int timeout = (int) (info.timeout - 0x80000000L);
		result = card.symmetricDecrypt(timeout, mode, ByteUtil2.toByteList(iv), info.algorithm, ByteUtil2.toByteList(data), out);
		if (result != 0L) {
			return result;
		}
		return 0L;
	}

	/**
	 * 验签
	 *
	 * @param inData
	 * @param outData
	 * @return
	 */
	public long verifySignature(ArrayList<Byte> inData, ArrayList<Byte> outData, int control) {
		// Uses the same identifier choice as signData, but sends the data unpadded to
		// asymmetricDecrypt with a signing key; control is not forwarded.
		CommandState state = commandState;
		byte[] guid = getFileGuid(state.cursor, state.mark);
		return asymmetricDecrypt(guid, false, KeyType.TEID_SIGN, inData, outData, 0);
	}

	/**
	 * 非对称解密
	 *
	 * @param guid
	 * @param padding
	 * @param keyType
	 * @param in
	 * @param out
	 * @return
	 */
	public long asymmetricDecrypt(byte[] guid, boolean padding, KeyType keyType, ArrayList<Byte> in, ArrayList<Byte> out, int control) {
		// Mirrors asymmetricEncrypt but uses a record's lengthC and encAlg for exchange keys or
		// lengthF and signAlg for signing keys, pads with block type 2 and strips block type 1; a
		// strip failure becomes 0xE0110008.
		long result;
		Block table = new Block();
		AsymmetricAlg algo = AsymmetricAlg.TEID_ALG_RSA1024;
		ArrayList<Byte> orginalIn = new ArrayList<Byte>();

		result = checkCard();
		if (result != 0L)
			return result;
		result = card.checkStatus(false);
		if (result != 0L)
			return result;
		result = checkNotNull(in);
		if (result != 0L)
			return result;
		result = checkNotNull(out);
		if (result != 0L)
			return result;
		result = loadFileData(table);
		if (result != 0L)
			return result;

		short fileId = 0;
		AsymmetricAlg guid1 = algo;
		// A null guid skips the key table lookup and key type check and uses file 0 with RSA1024.
		if (null == guid) {
			fileId = 0;
		} else {
			result = checkLength(guid.length);
			if (result != 0L)
				return result;

			int keyid = matchKey(guid, table);
			result = checkIndex(keyid);
			if (result != 0L) {
				return result;
			}

			result = checkKeyType(keyType);
			if (result != 0L) {
				return result;
			}

			result = checkAlgType(algo, keyType);
			if (result != 0L) {
				return result;
			}

			if (KeyType.TEID_KEY_EXCHANGE == keyType) {
				fileId = table.keyInfos[keyid].lengthC;
				guid1 = table.keyInfos[keyid].encAlg;
			} else if (KeyType.TEID_SIGN == keyType) {
				fileId = table.keyInfos[keyid].lengthF;
				guid1 = table.keyInfos[keyid].signAlg;
			} else {
				fileId = -1;
				guid1 = algo;
			}
		}
		if (null == guid1) {
			return 0xE0110011L;
		}
		orginalIn.addAll(in);

		int keyLength = keyLength(guid1);
		boolean isRsa = guid1 == AsymmetricAlg.TEID_ALG_RSA1024 || guid1 == AsymmetricAlg.TEID_ALG_RSA1280 || guid1 == AsymmetricAlg.TEID_ALG_RSA2048;
		byte[] inBytes;
		// RSA input shorter than the key block is padded to the block size, for example 128 bytes
		// for RSA1024.
		if (isRsa && padding && in.size() < keyLength) {
			ArrayList<Byte> passphrase = new ArrayList<Byte>();
			result = pad(ByteUtil2.toByteArray(in), keyLength, PaddingType.TEID_PADDING_TYPE_2, passphrase);
			if (result != 0L) {
				return result;
			}
			inBytes = ByteUtil2.toByteArray(passphrase);
		} else {
			inBytes = ByteUtil2.toByteArray(in);
		}

		ArrayList<Byte> out1 = new ArrayList<Byte>();
		result = card.asymmetricDecrypt(guid1, fileId, ByteUtil2.toByteList(inBytes), out1);
		if (result != 0L) {
			return result;
		}

		byte[] result1;
		if (isRsa && !padding && in.size() == keyLength) {
			ArrayList<Byte> passphrase = new ArrayList<Byte>();
			result = unpad(ByteUtil2.toByteArray(out1), keyLength, PaddingType.TEID_PADDING_TYPE_1, passphrase);
			if (result != 0L) {
				result = 0xE0110008L;
				return result;
			}
			result1 = ByteUtil2.toByteArray(passphrase);
		} else {
			result1 = ByteUtil2.toByteArray(out1);
		}

		for (int i = 0; i < result1.length; i++) {
			out.add(Byte.valueOf(result1[i]));
		}
		return result;
	}

	/**
	 * 锁定阅读器
	 */
	public long lock(int control) {
		long result = checkReader();
		if (result != 0L) {
			return result;
		}
		// Passes straight to the reader once it is known to exist.
		return cardReader.lock();
	}

	/**
	 * 清除密钥
	 *
	 * @return
	 */
	public long clearKeys(int control) {
		long result = checkCard();
		if (result != 0L) {
			return result;
		}
		// Delegates to the card; no local key list or cache is touched, so symmetricKeys keeps its
		// entries.
		result = card.clearKeys();
		if (result != 0L) {
			return result;
		}
		return 0L;
	}

	/**
	 * 打开读卡器
	 */
	public long open(int control) {
		long result;

		result = checkReader();
		if (result != 0L)
			return result;
		// A nonzero device state causes the device to be opened and its select response parsed
		// into session info; with state 0 only the buffers are cleared.
		long state = cardReader.getDeviceState();

		byte[] data = null;
		if (0L != state) {
			result = cardReader.openDevice();
			if (result != 0L)
				return result;
			data = cardReader.getSelectResponse();
			if (null != data) {
				result = parseSessionInfo(data);
				if (result != 0L) {
					return result;
				}
			}
		}
		clearBuffers();
		return 0L;
	}

	/**
	 * 复位读卡器
	 */
	public long reset(int control) {
		long result;

		result = checkReader();
		if (result != 0L) {
			return result;
		}
		// While opened is false the full load sequence (status, command state, profile, slot
		// count) runs before the reader reset, in the same order getStatusFlag uses.
		if (!opened) {
			result = checkCard();
			if (result != 0L) {
				return result;
			}
			result = card.checkStatus(false);
			if (result != 0L) {
				return result;
			}
			result = loadCommandState();
			if (result != 0L) {
				return result;
			}
			result = selectProfile();
			if (result != 0L) {
				return result;
			}
			result = loadProfileState();
			if (result != 0L) {
				return result;
			}
		}
		result = cardReader.reset();
		if (result != 0L) {
			return result;
		}
		return result;
	}

	/**
	 * 解锁阅读器
	 */
	public long unlock(int control) {
		long result = checkReader();
		if (result != 0L) {
			return result;
		}
		// Passes straight to the reader, undoing lock.
		return cardReader.unlock();
	}

	/**
	 * 检查非空字符串
	 */
	private long checkNotEmpty(String src) {
		// Null and zero-length strings both give 0xE0110005.
		if (null == src || 0 == src.length()) {
			return 0xE0110005L;
		}
		return 0L;
	}
}
