-- Easy questions: sums. The build runs it with sqlite3 into the packaged assets.
-- Every id from 1 to 209 gets a question; Answer is the number 1-4 of the right one.
DROP TABLE IF EXISTS Questions;
CREATE TABLE Questions(_id INTEGER PRIMARY KEY, Answer INTEGER, AnswerA TEXT, AnswerB TEXT, AnswerC TEXT, AnswerD TEXT, Content TEXT);
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 209),
t(i, p, a, b) AS (SELECT i, i * 3 % 4 + 1, i + 10, i * 7 % 40 + 1 FROM n),
q(i, p, r, d, content) AS (SELECT i, p, a + b, 1, printf('Ile to jest %d + %d?', a, b) FROM t)
INSERT INTO Questions SELECT i, p, r + (1 - p) * d, r + (2 - p) * d, r + (3 - p) * d, r + (4 - p) * d, content FROM q;
