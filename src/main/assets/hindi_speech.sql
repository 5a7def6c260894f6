-- Schema and rows of the app's database, run by SQLiteDBHelper.onCreate; a statement ends with ';' at a line's end.
CREATE TABLE sentences (id INTEGER PRIMARY KEY, english TEXT, hindi TEXT, tamil TEXT DEFAULT '',
    hindi_pronunciation TEXT, tamil_pronunciation TEXT DEFAULT '', fav INTEGER DEFAULT 0);
CREATE TABLE words (id INTEGER PRIMARY KEY, cid INTEGER, cname TEXT, english TEXT, hindi TEXT, tamil TEXT DEFAULT '',
    tamil_pronounce TEXT DEFAULT '', english_pronounce TEXT, tamil_cat TEXT DEFAULT '', sfav INTEGER DEFAULT 0);
CREATE TABLE vowels (id INTEGER PRIMARY KEY, english TEXT, hindi TEXT);
CREATE TABLE saved_words (id INTEGER PRIMARY KEY, word TEXT);
INSERT INTO sentences (english, hindi, hindi_pronunciation) VALUES
    ('Hello', 'नमस्ते', 'Namaste'),
    ('How are you?', 'आप कैसे हैं?', 'Aap kaise hain?'),
    ('I am fine.', 'मैं ठीक हूँ।', 'Main theek hoon.'),
    ('What is your name?', 'आपका नाम क्या है?', 'Aapka naam kya hai?'),
    ('Where are you from?', 'आप कहाँ से हैं?', 'Aap kahaan se hain?'),
    ('Thank you', 'धन्यवाद', 'Dhanyavaad'),
    ('Please speak slowly.', 'कृपया धीरे बोलिए।', 'Kripya dheere boliye.'),
    ('I do not understand.', 'मैं नहीं समझा।', 'Main nahin samjha.'),
    ('Good night', 'शुभ रात्रि', 'Shubh raatri');
INSERT INTO words (cid, cname, english, hindi, english_pronounce) VALUES
    (1, 'Colours', 'Red', 'लाल', 'Laal'),
    (1, 'Colours', 'Blue', 'नीला', 'Neela'),
    (1, 'Colours', 'Green', 'हरा', 'Hara'),
    (1, 'Colours', 'White', 'सफ़ेद', 'Safed'),
    (2, 'Numbers', 'One', 'एक', 'Ek'),
    (2, 'Numbers', 'Two', 'दो', 'Do'),
    (2, 'Numbers', 'Three', 'तीन', 'Teen'),
    (2, 'Numbers', 'Four', 'चार', 'Chaar'),
    (3, 'Family', 'Mother', 'माँ', 'Maa'),
    (3, 'Family', 'Father', 'पिता', 'Pita'),
    (3, 'Family', 'Brother', 'भाई', 'Bhai'),
    (3, 'Family', 'Sister', 'बहन', 'Behan'),
    (4, 'Fruits', 'Apple', 'सेब', 'Seb'),
    (4, 'Fruits', 'Mango', 'आम', 'Aam'),
    (4, 'Fruits', 'Banana', 'केला', 'Kela');
INSERT INTO vowels (english, hindi) VALUES
    ('a', 'अ'), ('aa', 'आ'), ('i', 'इ'), ('ee', 'ई'), ('u', 'उ'), ('oo', 'ऊ'), ('ri', 'ऋ'),
    ('e', 'ए'), ('ai', 'ऐ'), ('o', 'ओ'), ('au', 'औ'), ('am', 'अं'), ('ah', 'अः');
